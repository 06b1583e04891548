package com.seldabex.simulcast.utilities;

/**
 * A statistical average.
 *
 */
public class Average implements AverageMBean
{
	/**
	 * Long.MAX_VALUE marks "no reading yet", and getMin reports 0 for it. max starts at 0, so
	 * all-negative readings leave max at 0.
	 */
	private long min = Long.MAX_VALUE;
	private long max = 0;
	private long count = 0;
	private long total = 0;
	private double oldM;
	private double newM;
	private double oldS;
	private double newS;
	private final String unit;

	/**
	 * @param unit the string units
	 */
	public Average(String unit)
	{
		this.unit = unit;
	}

	/**
	 * @return the minimum value.
	 */
	public long getMin()
	{
		synchronized (this)
		{
			if (min == Long.MAX_VALUE)
			{
				return 0;
			}
			else
			{
				return min;
			}
		}
	}

	/**
	 * @return the average of the values.
	 */
	public long getAvg()
	{
		synchronized (this)
		{
			return count > 0 ? Math.round(newM) : 0;
		}
	}

	/**
	 * @return the maximum value.
	 */
	public long getMax()
	{
		synchronized (this)
		{
			return max;
		}
	}

	/**
	 * @return the number of readings taken.
	 */
	public long getCount()
	{
		synchronized (this)
		{
			return count;
		}
	}

	/**
	 * @return the total of all the values.
	 */
	public long getTotal()
	{
		synchronized (this)
		{
			return total;
		}
	}

	/**
	 * @return the variance of the values.
	 */
	public double getVariance()
	{
		synchronized (this)
		{
			return count > 1 ? newS / (count - 1) : 0.0;
		}
	}

	/**
	 * @return the standard deviation of the values.
	 */
	public double getDeviation()
	{
		synchronized (this)
		{
			return count > 1 ? Math.sqrt(newS / (count - 1)) : 0.0;
		}
	}

	/**
	 * A statistic with a value of zero.
	 */
	public void reset()
	{
		synchronized (this)
		{
			total = 0;
			count = 0;
			max = 0;
			// The running mean and squares are not cleared. The first reading after a reset
			// reseeds them, and variance stays 0 until a second reading rewrites newS.
			min = Long.MAX_VALUE;
		}
	}

	/**
	 * Records a reading.
	 *
	 * @param amount the reading.
	 */
	public void record(long amount)
	{
		synchronized (this)
		{
			min = (min > amount) ? amount : min;
			max = (max < amount) ? amount : max;
			count++;
			total += amount;

			// running mean and sum of squared differences

			if (count == 1)
			{
				oldM = newM = amount;
				oldS = 0;
			}
			else
			{
				// Running update of the mean and the sum of squared differences. Readings 2 then 4
				// give M=2+(4-2)/2=3 and S=0+(4-2)*(4-3)=2, so the variance is 2/(2-1)=2.
				newM = oldM + (amount - oldM) / count;
				newS = oldS + (amount - oldM) * (amount - newM);

				// set up for next iteration
				oldM = newM;
				oldS = newS;
			}
		}
	}

	public String toString()
	{
		// The getters lock the same monitor again, which Java allows because the lock is
		// reentrant.
		synchronized (this)
		{
			StringBuilder sb = new StringBuilder();
			sb.append("min=").append(getMin()).append(unit);
			sb.append(", avg=").append(getAvg()).append(unit);
			sb.append(", max=").append(getMax()).append(unit);
			sb.append(", count=").append(count);
			sb.append(", total=").append(total);
			return sb.toString();
		}
	}
}
