package com.seldabex.simulcast.utilities;

import com.google.common.base.Predicate;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.lang.WordUtils;

/**
 * Null-safe String helpers.
 */
public final class Strings
{
    /** Accepts the strings that are neither null nor empty. */
    public static final Predicate<String> NON_EMPTY_STRING = new Predicate<String>()
    {
        public boolean apply(String s)
        {
            return !isEmpty(s);
        }
    };

    private Strings()
    {
    }

    public static boolean isEmpty(String s)
    {
        // Null and "" both count as empty; a string of spaces does not.
        return com.google.common.base.Strings.isNullOrEmpty(s);
    }

    public static boolean equals(String s1, String s2)
    {
        return java.util.Objects.equals(s1, s2);
    }

    public static String toLower(String s)
    {
        // Uses the default locale's case rules.
        return (s == null) ? null : s.toLowerCase();
    }

    public static String toString(BigInteger value)
    {
        return (value == null) ? null : value.toString();
    }

    /**
     * Pads the string on the left with the pad character up to the width.
     */
    public static String padLeft(String s, char pad, int width)
    {
        // Null pads as "", so padLeft(null, '0', 3) gives "000". Strings already as wide as the
        // width come back unchanged.
        return com.google.common.base.Strings.padStart(com.google.common.base.Strings.nullToEmpty(s), width, pad);
    }

    /**
     * Splits the string at any of the delimiter characters into trimmed tokens; never null.
     */
    public static Collection<String> split(String s, String delim)
    {
        List<String> result = new ArrayList<String>();
        if (s != null) {
            // Each character of delim separates on its own. Consecutive delimiters yield no empty
            // tokens.
            StringTokenizer st = new StringTokenizer(s, delim);
            while (st.hasMoreTokens()) {
                // A token of only spaces becomes "" unless space is one of the delimiters.
                result.add(st.nextToken().trim());
            }
        }
        return result;
    }

    /**
     * Upper-cases the first letter of each word and lower-cases the rest.
     */
    public static String toTitleCase(String s)
    {
        // Null stays null; words are split at whitespace.
        return WordUtils.capitalizeFully(s);
    }

    /**
     * Turns the non-breaking spaces that NumberFormat puts out into plain spaces.
     */
    public static String replaceNonBreakingSpace(String s)
    {
        // The narrow no-break space U+202F is replaced too, not only U+00A0.
        return (s == null) ? null : s.replace('\u00A0', ' ').replace('\u202F', ' ');
    }
}
