package com.seldabex.simulcast.core.domain.model;

import com.seldabex.util.pattern.ArgChecks;

/**
 * An abstraction that represents a simple wrapper around a java.lang.String value.
 * The class is used to wrap value that are string by nature but could be subjects
 * of meaningful logical operations on the string itself or be used as keys in
 * collections etc. Base implementation overrides {@link Object#equals(Object)},
 * {@link Object#hashCode()}, and {@link Object#toString()} providing convenient
 * utility methods for access to the underlying string.
 */
public abstract class TypedString {

    private final String strVal;


    protected TypedString(final String strVal) {
        // Null is rejected, so equals and hashCode never need null checks.
        ArgChecks.notNull(strVal, "strVal");
        this.strVal = strVal;
    }


    public final String asString() {
        return strVal;
    }


    @Override
    public final boolean equals(Object o) {
        if ( this == o ) return true;
        // Equality requires the same concrete class. Two different subclasses wrapping "abc" are
        // not equal.
        if ( o == null || getClass() != o.getClass() ) return false;
        return strVal.equals( ((TypedString)o).strVal );
    }

    @Override
    public final int hashCode() {
        return strVal.hashCode();
    }

    @Override
    public final String toString() {
        // For example, a subclass named Code wrapping abc prints Code['abc'].
        return getClass().getSimpleName()+"['"+strVal+"']";
    }
}
