package com.seldabex.simulcast.utilities;

import com.google.common.base.Predicate;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.StringTokenizer;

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
        return s == null || s.length() == 0;
    }

    public static boolean equals(String s1, String s2)
    {
        return (s1 == null) ? s2 == null : s1.equals(s2);
    }

    public static String toLower(String s)
    {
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
        StringBuilder sb = new StringBuilder();
        for (int i = (s == null ? 0 : s.length()); i < width; i++) {
            sb.append(pad);
        }
        return (s == null) ? sb.toString() : sb.append(s).toString();
    }

    /**
     * Splits the string at any of the delimiter characters into trimmed tokens; never null.
     */
    public static Collection<String> split(String s, String delim)
    {
        List<String> result = new ArrayList<String>();
        if (s != null) {
            StringTokenizer st = new StringTokenizer(s, delim);
            while (st.hasMoreTokens()) {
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
        if (isEmpty(s)) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        boolean startOfWord = true;
        for (char c : s.toCharArray()) {
            sb.append(startOfWord ? Character.toUpperCase(c) : Character.toLowerCase(c));
            startOfWord = Character.isWhitespace(c);
        }
        return sb.toString();
    }

    /**
     * Turns the non-breaking spaces that NumberFormat puts out into plain spaces.
     */
    public static String replaceNonBreakingSpace(String s)
    {
        return (s == null) ? null : s.replace('\u00A0', ' ').replace('\u202F', ' ');
    }
}
