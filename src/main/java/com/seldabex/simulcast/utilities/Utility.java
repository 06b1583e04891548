package com.seldabex.simulcast.utilities;

/**
 * Argument and state assertions, and null replacement.
 */
public final class Utility
{
    private Utility()
    {
    }

    /**
     * @throws IllegalArgumentException when the value is null
     */
    public static void assertNotNull(Object value, String name)
    {
        // The message names the argument: assertNotNull(null, "lane") throws "lane must not be
        // null".
        assertTrue(value != null, name + " must not be null");
    }

    /**
     * @throws IllegalArgumentException when the condition is false
     */
    public static void assertTrue(boolean condition, String msg)
    {
        if (!condition) {
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * @throws IllegalStateException when the value read is not set yet
     */
    public static void accessorAssertNotNull(Object value, String name)
    {
        // An IllegalStateException, not an IllegalArgumentException: the value is read before it
        // was set, rather than passed in wrongly.
        accessorAssertTrue(value != null, name + " is not set");
    }

    /**
     * @throws IllegalStateException when the condition is false
     */
    public static void accessorAssertTrue(boolean condition, String msg)
    {
        if (!condition) {
            throw new IllegalStateException(msg);
        }
    }

    /**
     * @return the value, or "" when it is null
     */
    public static String ensureNotNull(String value)
    {
        // Only null is replaced; an empty string passes through as it is.
        return (value == null) ? "" : value;
    }

    /**
     * @return the value, or the default when it is null
     */
    public static Object ensureNotNull(Object value, Object dflt)
    {
        // Untyped, so the caller casts the result.
        return (value == null) ? dflt : value;
    }
}
