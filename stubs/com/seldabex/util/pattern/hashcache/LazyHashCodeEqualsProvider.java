/*
 * Stand-in for the maker's library com.seldabex.util, which cannot be had here:
 * only the members this project calls, written from its callers.
 */
package com.seldabex.util.pattern.hashcache;

/**
 * Computes an owner's hash code once, on first use, and compares the owner
 * only with objects of exactly the same class.
 */
public final class LazyHashCodeEqualsProvider<T extends LazyHashCodeEquals<T>> {

    private final T owner;
    private volatile Integer hashCode;

    private LazyHashCodeEqualsProvider(T owner) {
        this.owner = owner;
    }

    public static <T extends LazyHashCodeEquals<T>> LazyHashCodeEqualsProvider<T> forEqualTypes(T owner) {
        return new LazyHashCodeEqualsProvider<T>(owner);
    }

    @SuppressWarnings("unchecked")
    public boolean getEquals(Object other) {
        if (other == owner) {
            return true;
        }
        if (other == null || other.getClass() != owner.getClass()) {
            return false;
        }
        return owner.calculateEquality((T) other);
    }

    public int getHashCode() {
        Integer h = hashCode;
        if (h == null) {
            h = owner.calculateHashCode();
            hashCode = h;
        }
        return h;
    }
}
