/*
 * Base for keys whose value is a number, built on the key stored by AbstractKey. It reads that key
 * as a Number for numeric views, compares keys through BigDecimal, and treats a key as valid when
 * it is non-null with a non-negative integer part. A key can come from a Number directly or from
 * another Key converted through its double value.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Superclass for keys with numbers.
 *
 * 
 *
 */
public abstract class NumericKey
	extends AbstractKey
	implements Serializable
{
	//===================================================================
	// Public Enums
	//===================================================================
	//===================================================================
	// Public Inner Types
	//===================================================================
	//===================================================================
	// Public Constants
	//===================================================================
	//===================================================================
	// Private Instance Fields
	//===================================================================
	//===================================================================
	// Protected Instance Fields
	//===================================================================
	//===================================================================
	// Constructors
	//===================================================================
	public NumericKey( Number key )
	{
		super( (Comparable)key );
	}

	public NumericKey( Key other )
	{
		super( convert( other ) );
	}

	//===================================================================
	// Public Methods
	//===================================================================
	@Override
	public boolean isValid()
	{
		// Only the integer part is tested, so 2.5 is valid and so is -0.5, since intValue
		// truncates it to 0, while -1 is not.
		return ( key != null ) && ( ((Number)key).intValue() >= 0 );
	}

	public double doubleValue()
	{
		return ((Number)key).doubleValue();
	}

	public long longValue()
	{
		return ((Number)key).longValue();
	}        
	
	public int intValue()
	{
		return ((Number)key).intValue();
	}

	//===================================================================
	// Protected/Internal Methods
	//===================================================================
	public BigDecimal bigDecimalValue()
	{
		Object keyObj = key;
		// A non-BigDecimal key goes through new BigDecimal(double), which keeps the exact binary
		// value, so a key holding Double 0.1 does not equal one holding BigDecimal "0.1".
		return keyObj instanceof BigDecimal ? (BigDecimal)keyObj : new BigDecimal( ((Number)key).doubleValue() );
	}

	//===================================================================
	// Public Accessors
	//===================================================================
	@Override
	public int compareTo( Key other )
	{
		// Comparing with null or any key that is not a NumericKey throws ClassCastException.
		if( !(other instanceof NumericKey) )
			throw new ClassCastException();

		BigDecimal my = bigDecimalValue();
		BigDecimal his = ((NumericKey)other).bigDecimalValue();
		return my.compareTo( his );
	}

	/**
	 * Equality uses BigDecimal.equals, which also compares scale, so a key holding new
	 * BigDecimal("2.0") does not equal one holding Integer 2, even though compareTo, which ignores
	 * scale, gives 0 for them.
	 */
	@Override
	public boolean equals( Object obj )
	{
		if( !(obj instanceof NumericKey) )
			return false;

		return ( bigDecimalValue().equals( ((NumericKey)obj).bigDecimalValue() ) );
	}

	//===================================================================
	// Private Accessors/Utils
	//===================================================================
	private static Comparable convert( Key other )
	{
		try
		{
			// A key whose value is not a Number raises ClassCastException here, and that exception
			// is not caught.
			return new BigDecimal( ((Number)other.getKey()).doubleValue() );
		}
		catch( NumberFormatException nfe )
		{
			// new BigDecimal(double) throws NumberFormatException for NaN or infinity, and in that
			// case the other key's hash code becomes the value.
			return new BigDecimal( other.hashCode() );
		}
	}

	/**
	 * Hashes by integer part, so keys 2.3 and 2.7 share hash 2.
	 */
	@Override
	public int hashCode()
	{
		return intValue();
	}
	//===================================================================
	// Private Inner Types
	//===================================================================
}
