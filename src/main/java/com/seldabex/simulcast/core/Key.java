/*
 * Contract for serializable, mutually comparable keys that expose their comparable value and a
 * validity check.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;

public interface Key extends Serializable, Comparable<Key> {
    boolean isValid();

    Comparable<Object> getKey();
}
