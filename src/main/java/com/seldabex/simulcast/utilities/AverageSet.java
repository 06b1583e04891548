/*
 * Keeps a named collection of Average statistics that share one unit and creates each Average the
 * first time its name is recorded. Every method locks the map itself, so recording, listing,
 * lookup and reset never run at the same time.
 */
package com.seldabex.simulcast.utilities;

import java.util.HashMap;
import java.util.Map;

/**
 * Maintains a set of averages.
 *
 */
public class AverageSet
{
	private final Map<String, Average> set = new HashMap<String, Average>();
	private final String unit;

	public AverageSet(String unit)
	{
		this.unit = unit;
	}

	/**
	 * Records a reading.
	 *
	 * @param name Name of the average.
	 * @param amount value of the reading.
	 */
	public void record(String name, long amount)
	{
		synchronized (set)
		{
			Average avg = set.get(name);
			// A new name gets a fresh Average, so callers need no registration step before
			// recording.
			if (avg == null)
			{
				avg = new Average(unit);
				set.put(name, avg);
			}

			avg.record(amount);
		}
	}

	public String[] getSet()
	{
		synchronized (set)
		{
			String[] result = new String[set.size()];
			int i = 0;
			for (Map.Entry<String, Average> stringAverageEntry : set.entrySet())
			{
				// Each entry reads as name {min=..., avg=...} from Average.toString; the order
				// follows HashMap iteration and is not fixed.
				result[i++] = stringAverageEntry.getKey() + " {" + stringAverageEntry.getValue() + "}";
			}

			return result;
		}
	}

	public Average getAverage(String name)
	{
		synchronized (set)
		{
			return set.get(name);
		}
	}

	public void reset()
	{
		synchronized (set)
		{
			set.clear();
		}
	}
}
