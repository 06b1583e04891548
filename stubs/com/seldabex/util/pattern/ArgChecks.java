/*
 * Stand-in for the maker's library com.seldabex.util, which cannot be had here:
 * only the members this project calls, written from its callers.
 */
package com.seldabex.util.pattern;

/**
 * Argument checks that name the offending argument.
 */
public final class ArgChecks {

    private ArgChecks() {
    }

    /**
     * @throws NullPointerException naming the argument when it is null
     */
    public static void notNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /**
     * Checks two arguments, in order.
     */
    public static void notNull(Object value1, String name1, Object value2, String name2) {
        notNull(value1, name1);
        notNull(value2, name2);
    }
}
