package com.seldabex.simulcast.core;

import java.io.Serializable;

/**
 * <p>Title: StringKey</p>
 * <p>Description: Key implementation which uses a String for the actual key value.</p>
 */
public abstract class StringKey extends AbstractKey implements Serializable
{
  /**
   * Construct a StringKey containing the specified string.
   * 
   * @param key The key value
   */
  public StringKey(String key)
  {
    // Passes the string to AbstractKey as its Comparable key value.
    super((Comparable) key);
  }

  /**
   * Construct a StringKey from another Key, using the toString representation of
   * that Key as the value.
   * 
   * @param other The other Key
   */
  public StringKey(Key other)
  {
    // Uses the other key's toString, so the new key compares as a string whatever type the other
    // held.
    super((Comparable) other.toString());
  }
  
  /**
   * Return true when this is valid Key.
   * 
   * @return True when key is valid.
   */
  public boolean isValid()
  {
    // Null and empty strings are invalid, while whitespace-only strings count as valid. The double
    // cast reads the inherited key as a String.
    return (key != null) && (((String) (Object) key).length() > 0);
  }
}
