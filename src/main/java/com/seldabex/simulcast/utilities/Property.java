/*
 * An immutable key-value pair; toString joins the two with '=' and prints null for a missing part,
 * e.g. key=null.
 */
package com.seldabex.simulcast.utilities;

/**
 * A key and its value.
 */
public class Property<K, V>
{
    private final K key;
    private final V value;

    public Property(K key, V value)
    {
        this.key = key;
        this.value = value;
    }

    public K getKey()
    {
        return key;
    }

    public V getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return key + "=" + value;
    }
}
