package com.seldabex.simulcast.core;

import java.io.Serializable;

/**
 * Abstract implementation of the {@code Key} interface.
 */
public abstract class AbstractKey implements Key, Serializable {
  protected Comparable<Object> key;

	/**
	 * Constructor for the key.
	 * @param obj The object that this key should represent
	 */
	public AbstractKey(Comparable<Object> obj) {
    key = obj;
	}

	/**
	 * @see com.seldabex.simulcast.core.Key#getKey()
	 */
	public Comparable<Object> getKey() {
    return key;
	}

	/**
	 * @see com.seldabex.simulcast.core.Key#compareTo(Key)
	 */
	public int compareTo(Key key) {
		// Comparison only happens when this key is valid and the argument is an AbstractKey;
		// otherwise the result is -1. The argument's value is compared to this one, so the order
		// is reversed: this=5, other=3 gives 3.compareTo(5), a negative result.
		if (isValid() && key instanceof AbstractKey) {
      try {
        return key.getKey().compareTo(this.key);
      } catch (ClassCastException e) {
        // Values of unlike types give -1 instead of throwing.
        return -1;
      }
		}
		else {
			return -1;
		}
	}

	/**
	 * @return False until a subclass overrides this method.
   * @see com.seldabex.simulcast.core.Key#isValid()
	 */
	public boolean isValid() {
		return false;
	}

	/**
	 * @see java.lang.Object#equals(Object)
	 */
	public boolean equals(Object obj) {
		if(obj instanceof AbstractKey) {
      // Equality, hash and text all come from the wrapped value alone.
      return this.key.equals(((AbstractKey) obj).getKey());
		}
		else {
			return false;
		}
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
	  return this.key.hashCode();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return this.key.toString();
	}
}
