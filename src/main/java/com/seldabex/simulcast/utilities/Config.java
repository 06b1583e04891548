package com.seldabex.simulcast.utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Config provides the ability to retrieve configuration values set in a
 * properties file.
 */
public class Config
{
    protected static final Log log = LogFactory.getLog(Config.class);

    /**
     * Holds the live table. overrideProperties replaces it with a new layer whose defaults are the
     * previous table, so reads see every layer while writes and removals touch only the top one.
     */
    protected Properties _properties;

    /** Creates an empty configuration map */
    public Config()
    {
        _properties = new Properties();
    }

    /**
     * Use this constructor to override the existing properties
     */
    public Config(Properties theProperties)
    {
        // The given object is used as is, so changes made through this Config and through the
        // caller's reference are seen by both.
        _properties = theProperties;
    }

    public String getProperty(String key)
    {
        return _properties.getProperty(key);
    }

    /**
     * Block-specific configuration requests check the plain key first and
     * fall back to the key prepended by 'jnlp.'.
     */
    public String getBlockProperty(String key)
    {
        String prop = _properties.getProperty(key);
        if (null == prop)
            prop = _properties.getProperty("jnlp.".concat(key));
        return prop;
    }

    /**
     * Returns the first non-null property in the ordered list
     */
    public String getFirstNonNull(Iterable<String> keys)
    {
        return getFirstNonNull(keys, null);
    }

    /**
     * Returns the first non-null property in the ordered list, or the default
     */
    public String getFirstNonNull(Iterable<String> keys, String def)
    {
        for (String key : keys) {
            String value = getProperty(key);
            if (value != null) {
                return value;
            }
        }
        return def;
    }

    /**
     * Sets the specified value; a null value removes the property.
     * Returns the previous value.
     */
    public String setProperty(String key, String val)
    {
        // Properties rejects null values, so a null becomes a removal. The returned old value may
        // come from a defaults layer, although only the top layer is removed.
        if (val == null) {
            String oldValue = getProperty(key);
            removeProperty(key);
            return oldValue;
        }

        return (String) _properties.setProperty(key, val);
    }

    public void setProperty(String key, boolean b)
    {
        setProperty(key, Boolean.toString(b));
    }

    public void removeProperty(String key)
    {
        _properties.remove(key);
    }

    public String getProperty(String name, String def)
    {
        String prop = getProperty(name);
        return (prop == null) ? def : prop;
    }

    public String getBlockProperty(String name, String def)
    {
        String prop = getBlockProperty(name);
        return (prop == null) ? def : prop;
    }

    public int getInt(String key)
    {
        // A missing key throws NullPointerException naming the key, and a non-numeric value throws
        // NumberFormatException. Whitespace is trimmed, so " 42 " gives 42.
        return Integer.parseInt(getNotNullProperty(key).trim());
    }

    /**
     * A missing key and an unparsable value both fall back to def, e.g. "4x" returns def.
     */
    public int getInt(String key, int def)
    {
        String prop = getProperty(key);
        if (prop == null)
            return def;
        try {
            return Integer.parseInt(prop.trim());
        }
        catch (NumberFormatException e) {
            return def;
        }
    }

    public long getLong(String key)
    {
        return Long.parseLong(getNotNullProperty(key).trim());
    }

    public long getLong(String key, long def)
    {
        String prop = getProperty(key);
        if (prop == null)
            return def;
        try {
            return Long.parseLong(prop.trim());
        }
        catch (NumberFormatException e) {
            return def;
        }
    }

    public double getDouble(String key)
    {
        return Double.parseDouble(getNotNullProperty(key).trim());
    }

    public double getDouble(String key, double def)
    {
        String prop = getProperty(key);
        if (prop == null)
            return def;
        try {
            // Double.valueOf ignores leading and trailing whitespace itself, so no trim is needed
            // here.
            return Double.valueOf(prop).doubleValue();
        }
        catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Matching is exact and case-sensitive. With def true, "False" or "no" still gives true; with
     * def false, only "true" gives true.
     */
    public boolean getBoolean(String name, boolean def)
    {
        if (getProperty(name) == null)
            return def;
        if (def) { // if the default okay is true only false is a "good" thing
            return !(getProperty(name).equals("false"));
        }
        // If default is false, then only true overrides it
        return getProperty(name).equals("true");
    }

    /**
     * This is the getBoolean that un-standardly takes into consideration the
     * block-specific settings.
     */
    public boolean getBlockBoolean(String name, boolean def)
    {
        if (getBlockProperty(name) == null)
            return def;
        if (def) { // if the default okay is true only false is a "good" thing
            return !(getBlockProperty(name).equals("false"));
        }
        // If default is false, then only true overrides it
        return getBlockProperty(name).equals("true");
    }

    public String[] getStrings(String name)
    {
        return getStrings(name, 0);
    }

    /**
     * Reads name.startIndex, then the next index, and stops at the first missing one. With keys
     * a.0, a.1 and a.3, only two values come back, and an absent first key gives an empty array.
     */
    public String[] getStrings(String name, int startIndex)
    {
        List<String> vals = new ArrayList<String>();
        int idx = startIndex;
        for (String val = getProperty(name + "." + idx); val != null; val = getProperty(name + "." + ++idx)) {
            vals.add(val);
        }
        return vals.toArray(new String[vals.size()]);
    }

    /**
     * Values are not trimmed, so " 5" or any non-numeric entry throws NumberFormatException.
     */
    public int[] getInts(String name, int startIndex)
    {
        String[] vals = getStrings(name, startIndex);
        int[] ret = new int[vals.length];
        for (int i = 0; i < vals.length; i++) {
            ret[i] = Integer.parseInt(vals[i]);
        }
        return ret;
    }

    public String getNotNullProperty(String name)
    {
        String prop = getProperty(name);
        if (prop == null)
            throw new NullPointerException("Property '" + name + "' is not set");
        return prop;
    }

    public String getBlockNotNullProperty(String name)
    {
        String prop = getBlockProperty(name);
        if (prop == null)
            throw new NullPointerException("Property '" + name + "' is not set");
        return prop;
    }

    /**
     * Loads the stream on top of the current properties, which become the defaults.
     */
    public boolean overrideProperties(InputStream in)
    {
        if (in == null)
            return false;

        // The previous table becomes the defaults of a fresh one, so loaded keys shadow older
        // values without erasing them. If loading fails, the empty layer stays in place.
        _properties = new Properties(_properties);
        return load(in);
    }

    /*
     * Copies the system properties over the current values
     */
    public void overridePropertiesWithSystemProperties()
    {
        try {
            Properties systemProps = System.getProperties();
            // System values overwrite same-named keys in the top layer only. A SecurityException
            // leaves the table unchanged.
            _properties.putAll(systemProps);
        }
        catch (SecurityException e) {
            log.warn("Could not access system properties, ignoring...");
        }
    }

    public boolean load(InputStream in)
    {
        if (in == null) {
            return false;
        }
        boolean loaded = false;
        try {
            _properties.load(in);

            loaded = true;
        }
        catch (IOException e) {
            log.error("Error loading properties", e);
        }
        finally {
            // The stream is handed to IOUtils.shutdown on both success and failure.
            IOUtils.shutdown(in);
        }

        return loaded;
    }

    public boolean load(File file)
    {
        // A missing file returns false without logging; other open failures are logged.
        if (!file.exists())
            return false;
        try {
            return load(new FileInputStream(file));
        }
        catch (Exception ex) {
            log.error("Error loading file: " + file.getAbsolutePath(), ex);
            return false;
        }
    }

    public void save(File file) throws IOException
    {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Properties.store writes only the top layer, so values reachable only through
            // defaults from overrideProperties are not saved.
            _properties.store(out, "UI Configuration.  Do not modify!!!");
        }
    }

    public Properties toProperties()
    {
        Properties props = new Properties();
        Enumeration<?> e = _properties.propertyNames();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            props.setProperty(key, _properties.getProperty(key));
        }
        return props;
    }

}
