/*
 * Stand-in for the maker's library com.seldabex.util, which cannot be had here:
 * only the members this project calls, written from its callers.
 */
package com.seldabex.util.pattern;

/**
 * Builds an instance of T.
 */
public interface Builder<T> {

    T build();
}
