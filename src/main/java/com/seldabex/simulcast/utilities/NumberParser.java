/*
 * Converts text to an int, a double or a BigDecimal after trimming it, and hands back the caller's
 * default instead of throwing.
 */
package com.seldabex.simulcast.utilities;

import java.math.BigDecimal;

/**
 * Parses numbers, giving the default for null or invalid input.
 */
public final class NumberParser
{
    private NumberParser()
    {
    }

    public static int getInt(String s, int dflt)
    {
        // Catching RuntimeException covers both a null string, which fails in trim, and malformed
        // text; " 42 " gives 42, while "4x" gives the default.
        try {
            return Integer.parseInt(s.trim());
        }
        catch (RuntimeException e) {
            return dflt;
        }
    }

    public static double getDouble(String s, double dflt)
    {
        try {
            return Double.parseDouble(s.trim());
        }
        catch (RuntimeException e) {
            return dflt;
        }
    }

    public static BigDecimal getDecimal(String s, BigDecimal dflt)
    {
        try {
            return new BigDecimal(s.trim());
        }
        catch (RuntimeException e) {
            return dflt;
        }
    }
}
