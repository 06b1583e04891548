package com.seldabex.simulcast.utilities;

/**
 * The process-wide system configuration: the {@link PropertyManager} singleton, that is
 * application.properties from the class path overlaid with the system properties.
 */
public final class SystemConfig
{
    private SystemConfig()
    {
    }

    public static void initialize()
    {
        // Called for its side effect: the singleton is built now rather than at the first
        // getConfig.
        PropertyManager.getInstance();
    }

    public static Config getConfig()
    {
        return PropertyManager.getInstance();
    }
}
