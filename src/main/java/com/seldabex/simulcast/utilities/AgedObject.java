package com.seldabex.simulcast.utilities;

import java.io.Serializable;

/**
 * An object that keeps track of the age of the object.
 * <p/>
 * This class is useful for implementing auto-refresh of an object.
 *
 */
public abstract class AgedObject<E> implements Serializable
{
	/**
	 * 0 means never updated, so with a positive maxAge the first read always refreshes.
	 */
	private long lastUpdateTime = 0;
	private long maxAge;

	protected E variable;

	protected AgedObject()
	{
		this(0);
	}

	/**
	 * @param age the maximum age in milliseconds that the object variable can be (before it is refreshed).
	 */
	public AgedObject(long age)
	{
		this.maxAge = age;
	}

	/**
	 * The timestamp is kept, but the null value alone forces a refresh on the next read when
	 * maxAge is positive.
	 */
	public void flush()
	{
		this.variable = null;
	}

	public long getLastUpdateTime()
	{
		return lastUpdateTime;
	}

	public long getMaxAge()
	{
		return maxAge;
	}

	public void setMaxAge(long mills)
	{
		maxAge = mills;
	}

	public synchronized E getVariable()
	{
		long currentTime = System.currentTimeMillis();
		// With maxAge 0 or below, reads never refresh and return whatever setVariable last stored.
		// Otherwise refresh when unset or stale: maxAge 5000, last update at 1000, a read at 6001
		// refreshes.
		if (maxAge > 0 && (variable == null || (currentTime - lastUpdateTime) > maxAge))
		{
			refreshVariable();
		}

		return variable;
	}

	public void refreshVariable()
	{
		setVariable(createVariable());
	}

	/**
	 * @return the new variable.
	 */
	protected abstract E createVariable();

	public void setVariable(E object)
	{
		updateRefreshedTimestamp();
		this.variable = object;
	}

	protected void updateRefreshedTimestamp()
	{
		this.lastUpdateTime = System.currentTimeMillis();
	}

	protected boolean isVariableSet()
	{
		return (variable != null);
	}
}
