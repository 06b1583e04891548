/*
 * Small helpers for null handling: a membership test by equals, a default for null, and a check
 * that throws on null.
 */
package com.seldabex.simulcast.utilities;

/**
 * Object helpers.
 */
public final class Objects
{
    private Objects()
    {
    }

    @SafeVarargs
    public static <T> boolean isOneOf(T value, T... candidates)
    {
        // Comparison goes through java.util.Objects.equals, so a null value matches a null
        // candidate, and an empty candidate list returns false.
        for (T candidate : candidates) {
            if (java.util.Objects.equals(value, candidate)) {
                return true;
            }
        }
        return false;
    }

    public static <T> T ifNull(T value, T dflt)
    {
        return (value == null) ? dflt : value;
    }

    /**
     * @throws NullPointerException when the value is null
     */
    public static <T> T notNull(T value)
    {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
