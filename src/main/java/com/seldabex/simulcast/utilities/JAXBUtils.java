package com.seldabex.simulcast.utilities;

import java.net.URL;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 *
 * JAXBUtils
 * Utility to create a JAXBContext taking in mind the classloader
 *
 */
public class JAXBUtils {

    /**
     * Helper method to create a JAXB context
     * Mainly to avoid issues with classloader
     * @param contextPath JAXB context path
     * @return a JAXB context for the specified context path
     * @throws JAXBException
     */
    public static JAXBContext createContext(String contextPath) throws JAXBException {

        // The first attempt uses JAXB's default lookup. Its exception is discarded, so only the
        // second attempt's failure reaches the caller.
        try {
	            // try using the system default
	            return JAXBContext.newInstance(contextPath);
        }
        catch(JAXBException jaxbex) {
        }

            // last try, using a specific class loader
            try {
                    // create a custom loader to find the JAXB context definitions
                    ClassLoader loader = new CustomLoader(JAXBUtils.class.getClassLoader());
                    // Retries with a loader that rewrites resource names before delegating to this
                    // class's loader.
                    return JAXBContext.newInstance(contextPath, loader);
            }
            catch (JAXBException jaxbex) {

                // all failed - give up and bubble exception up
                throw jaxbex;
            }
    }

    /**
     * custom classloader that normalizes backslashes to forward slashes in resource names
     *
     */
    private static class CustomLoader extends ClassLoader {
        /**
         * Only getResource is overridden; class loading goes to the parent unchanged.
         */
        public CustomLoader(ClassLoader parent) {
            super(parent);
        }

        /* (non-Javadoc)
         * @see java.lang.ClassLoader#getResource(java.lang.String)
         */
        @Override
        public URL getResource(String resource) {
            // For example "a\\b\\jaxb.index" is looked up as "a/b/jaxb.index".
            return super.getResource(resource.replace('\\','/'));
        }
    }


}
