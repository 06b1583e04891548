/*
 * Stand-in for the maker's library com.seldabex.util, which cannot be had here:
 * only the members this project calls, written from its callers.
 */
package com.seldabex.util.serialization;

/**
 * A string that does not encode a valid value of the given type.
 */
public class ValueFormatException extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    public ValueFormatException(String value, Class<?> targetType) {
        super("'" + value + "' is not a valid " + targetType.getSimpleName());
    }
}
