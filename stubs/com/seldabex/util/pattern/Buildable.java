/*
 * Stand-in for the maker's library com.seldabex.util, which cannot be had here:
 * only the members this project calls, written from its callers.
 */
package com.seldabex.util.pattern;

/**
 * An immutable object that can hand out a builder holding its values.
 */
public interface Buildable<T> {

    Builder<T> toBuilder();
}
