package com.seldabex.simulcast.core.filter;

/**
 * A parameterized Java 5 filter interface.
 * 
 *
 * @param <T>
 *  The type of object that this filter will operate on.
 */
public interface Filter<T>
{
	/**
	 * Given an object, this filter can say whether the
	 * object is acceptable or not.
	 * 
	 * @param object
	 *  The object to screen.
	 * 
	 * @return
	 *  <code>true</code> if this object should be acceptable
	 *  and <code>false</code> otherwise.
	 */
	public boolean accept(T object);
}
