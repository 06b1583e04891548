/*
 * Stand-in for the maker's library com.seldabex.util, which cannot be had here:
 * only the members this project calls, written from its callers.
 */
package com.seldabex.util.pattern.hashcache;

/**
 * The hooks that {@link LazyHashCodeEqualsProvider} calls.
 */
public interface LazyHashCodeEquals<T> {

    /**
     * @param other an object of the same class as this one, never null
     */
    boolean calculateEquality(T other);

    int calculateHashCode();
}
