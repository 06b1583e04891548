package com.seldabex.simulcast.utilities;

/**
 * The managed bean for a {@link Average}.
 *
 * <ul>
 *     <li>{@link #getCount}</li>
 *     <li>{@link #getDeviation}</li>
 *     <li>{@link #getMax}</li>
 *     <li>{@link #getMin}</li>
 *     <li>{@link #getTotal}</li>
 *     <li>{@link #getVariance}</li>
 *     <li>{@link #reset}</li>
 * </ul>
 *
 */
public interface AverageMBean
{
	/**
	 * @return the minimum value.
	 */
	long getMin();

	/**
	 * @return the average of the values.
	 */
	long getAvg();

	/**
	 * @return the maximum value.
	 */
	long getMax();

	/**
	 * @return the number of readings taken.
	 */
	long getCount();

	/**
	 * @return the variance of the values.
	 */
	double getVariance();

	/**
	 * @return the standard deviation of the values.
	 */
	double getDeviation();

	/**
	 * @return the total of all the values.
	 */
	long getTotal();

	/**
	 * A statistic with a value of zero.
	 */
	void reset();
}
