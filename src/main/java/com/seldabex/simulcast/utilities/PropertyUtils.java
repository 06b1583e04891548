package com.seldabex.simulcast.utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads property resources from the class path.
 */
public final class PropertyUtils
{
    private PropertyUtils()
    {
    }

    /**
     * Adds the properties of the resource to the target.
     *
     * @return true when the resource was found and loaded
     */
    public static boolean loadProperties(Properties target, String resource) throws IOException
    {
        InputStream in = ResourceLoader.getResourceAsStream(resource);
        if (in == null) {
            // A missing resource is not an error; the target is left untouched.
            return false;
        }
        try {
            // Keys already in the target are overwritten by the resource's values.
            target.load(in);
            return true;
        }
        finally {
            // Closed in finally, so the stream is released even when load fails on bad input.
            in.close();
        }
    }
}
