/*
 * Keeps one shared Config, a PropertyManager built on first request from a classpath properties
 * resource and then overlaid with system properties. Each getInstance variant builds an instance
 * only while the shared field is null, so the first call decides the file, and later file names or
 * classes have no effect. setInstance can replace the shared Config with any Config, and setting
 * it to null makes the next getInstance build a new one.
 */
package com.seldabex.simulcast.utilities;

/**
 * <code>PropertyManager</code> provides a singleton base class for loading application configuration
 *
 *
 */
public class PropertyManager extends Config { 

    /**
     * Shared by all instances. Each constructor overwrites it with the name it loads.
     */
    private static String _propertyFileName = null;
    public static final String DEFAULT_PROPERTY_FILE = "application";

    //
    // --------------------THE CODE BELOW THIS SECTION IS THE SINGLETON IMPLEMENTATION -----------------------------------------
    //
    public static Config getInstance() {
        // Returns the field directly after making sure it has been built with
        // PropertyManager.class.
        getInstance(PropertyManager.class);
        return thePropertyManager;
    }

    public static Config getInstance(Class<?> myclass) {
        if (null == thePropertyManager) {
            thePropertyManager = new PropertyManager(myclass);
        }
        return thePropertyManager;
    }

    public static Config getInstance(Class<?> myclass, String propertyFileName) {
        if (null == thePropertyManager) {
            thePropertyManager = new PropertyManager(myclass, propertyFileName);
        }
        return thePropertyManager;
    }

    public static Config getInstance(String propertyFileName) {
        if (null == thePropertyManager) {
            thePropertyManager = new PropertyManager(PropertyManager.class, propertyFileName);
        }
        return thePropertyManager;
    }

    public static void setInstance(Config thePropertyManager) {
        PropertyManager.thePropertyManager = thePropertyManager;
    }

    protected static void setSingleton(Config config) {
        setInstance(config);
    }

    protected static Config getSingleton() {
        return thePropertyManager;
    }

    private static Config thePropertyManager = null;

    /**
     * Returns the name of the application properties file
     * @return specifies the location of the application.properties file
     */
    public static String getPropertyFileName() {
        // Resets the field and returns the same fixed name on every call, whatever was stored
        // before.
        _propertyFileName = "application.properties";
        return _propertyFileName;
    }
    //
    // --------------------END OF THE SINGLETON IMPLEMENTATION CODE
    //

    //---------------------Constructors---------------------------------------------------------//

    /*
     * PropertyManager constructor.
     */
    protected PropertyManager(Class<?> myclass){
        _propertyFileName = getPropertyFileName();
        boolean loaded = false;

        log.info( "Loading properties from " + _propertyFileName + " file." );
        // A name without a leading slash resolves relative to myclass's package. The second
        // attempt, with "/", resolves from the classpath root and runs only if the first did not
        // load.
        loaded = this.overrideProperties( myclass.getResourceAsStream( _propertyFileName ) );
        if( ! loaded )
        loaded = this.overrideProperties( myclass.getResourceAsStream( "/" + _propertyFileName ) );
        if( ! loaded ) {
            thePropertyManager = null;
            log.error( "*** Failed to load the properties from " + _propertyFileName +" file" );
        }

        // Runs whether or not the properties file loaded.
        this.overridePropertiesWithSystemProperties();
    }

    /*
     * PropertyManager constructor.
     */
    protected PropertyManager(Class<?> myclass, String propertyFileName){
        _propertyFileName = propertyFileName;

       // Both lookups always run, in the same order as in the other constructor. Their results are
       // not checked, so a missing file is not logged here.
       this.overrideProperties( myclass.getResourceAsStream( _propertyFileName ) );
       this.overrideProperties( myclass.getResourceAsStream( "/" + _propertyFileName ) );
       this.overridePropertiesWithSystemProperties();
    }

}
