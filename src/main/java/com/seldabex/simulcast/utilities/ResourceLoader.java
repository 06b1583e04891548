package com.seldabex.simulcast.utilities;

import java.io.InputStream;

/**
 * Finds resources on the class path.
 */
public final class ResourceLoader
{
    private ResourceLoader()
    {
    }

    /**
     * @return the resource, or null when there is none
     */
    public static InputStream getResourceAsStream(String name)
    {
        // Goes through the class loader, so the name has no leading slash and is relative to the
        // class-path root.
        return ResourceLoader.class.getClassLoader().getResourceAsStream(name);
    }
}
