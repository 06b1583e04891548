package com.seldabex.simulcast.utilities;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Loads resource bundles.
 */
public final class ResourceUtils
{
    private ResourceUtils()
    {
    }

    /**
     * @throws java.util.MissingResourceException when no bundle of that name exists
     */
    public static ResourceBundle loadBundle(String baseName, Locale locale)
    {
        // Looked up with this class's loader rather than the caller's, so bundles must be visible
        // from it.
        return ResourceBundle.getBundle(baseName, locale, ResourceUtils.class.getClassLoader());
    }
}
