package com.seldabex.simulcast.utilities;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * <code>LocaleUtils</code> Locale utilities
 *
 */
public class LocaleUtils {
    /**
     * Set of supported locales
     * This is used to determine user preferred locales.
     */
    private static final Set<Locale> supported;

    /**
     * Set up supported locales
     */
    static {
        // supported locales
        supported = new HashSet<Locale>();
        // Only these three survive ensureSupported; every other locale maps to US. Matching uses
        // Locale equality, so the variant must match too.
        supported.add(Locale.US);
        supported.add(Locale.CANADA);
        supported.add(Locale.CANADA_FRENCH);
    }

    /**
     * Parse a locale and throw an exception if the string can't be parsed into
     * a valid locale. Valid strings are one of:<br/>
     * en_US<br/>
     * en_us<br/>
     * en<br/>
     * @param str string representation of a locale. If null, throws an exception
     * @return a locale with this value
     */
    public static Locale parseLocale(String str) {
        // Null, empty, or more than three parts throws IllegalArgumentException.
        Locale result = parseLocale(str, null);
        if (result == null) {
            throw new IllegalArgumentException("invalid locale: " + str);
        }
        return result;
    }

    /**
     * Parse a locale and use the specified default when invalid.
     * Valid strings are one of:<br/>
     * en_US<br/>
     * en_us<br/>
     * en<br/>
     * @param str string representation of a locale. If null or invalid the
     *  default is returned
     * @param def default value
     * @return a locale with this value
     */
    public static Locale parseLocale(String str, Locale def) {

        // check input
        if (!Strings.isEmpty(str)) {

            // split on dash or underscore
            String parts[] = str.split("[-_]");

            // check each possible format
            // This should account for use of - or _
            // as separators between country and language
            switch (parts.length) {
                // The language is lowercased, the country uppercased and the variant kept as
                // given. For example "en-us" gives en_US, and "fr_ca" gives fr_CA.
                case 1:
                    return new Locale(parts[0].toLowerCase());
                case 2:
                    return new Locale(parts[0].toLowerCase(), parts[1].toUpperCase());
                case 3:
                    return new Locale(parts[0].toLowerCase(), parts[1].toUpperCase(), parts[2]);
            }
        }
        // bad input (null, or more than 3 tokens)
        return def;
    }

    /**
     * Write the locale as presented by;<br/>
     * Accept-Language: fr-CA<br/>
     * e.g.<br/>
     * !(en)<br/>
     * !(en-US)<br/>
     * !(en-us)<br/>
     * @param locale to write
     * @return String representation of the locale
     */
    public static String toMimeLocale(Locale locale) {
        // For example fr_CA gives "fr-CA" and en gives "en". Any variant is dropped.
        if (Strings.isEmpty(locale.getCountry())) {
            return locale.getLanguage().toLowerCase();
        } else {
            return locale.getLanguage().toLowerCase() + "-" +
                    locale.getCountry().toUpperCase();
        }
    }

    /**
     * Write the locale in upper case, to work with the
     * legacy system, e.g. EN_US, EN_CA etc.
     * If either the language or country is not set
     * in the locale, then the returned string
     * contains only what is in the locale (there should be no _).
     * @param locale locale to write
     * @return AS400 string for that locale
     */
    public static String toAS400Locale(Locale locale) {
        // Uses Locale.toString with underscores, so en_CA gives "EN_CA" and a variant is kept.
        return locale.toString().toUpperCase();
    }

    /**
     * Return the locale to use.
     * @param auct auction locale
     * @param user user locale
     * @return a valid locale based solely on auction if user country is different
     */
    public static Locale checkLocale(Locale auct, Locale user) {

        // Countries are compared ignoring case. A matching country returns user unchanged. When
        // they differ, a US auction always gives en_US; otherwise the user's language is paired
        // with the auction's country. For example auction en_CA and user fr_US give fr_CA.
        if (!user.getCountry().equalsIgnoreCase(auct.getCountry())) {

            // make sure locales and languages are ok
            if (auct.getCountry().equalsIgnoreCase("US")) {
                return Locale.US;
            } else {
                return new Locale(user.getLanguage(), auct.getCountry());
            }
        } else {
            return user;
        }
    }

    /**
     * toString that accounts for nulls, returns default
     * representation for the US if null.
     * @param locale to write
     * @return string representation for a locale
     */
    public static String toString(Locale locale) {
        // A null locale gives "en_US".
        return (locale != null) ? locale.toString() : Locale.US.toString();
    }

    /**
     * @param user user locale
     * @return the user locale if it is supported, otherwise US
     */
    public static Locale ensureSupported(Locale user) {
        if (supported.contains(user))
            return user;
        return Locale.US;
    }

}
