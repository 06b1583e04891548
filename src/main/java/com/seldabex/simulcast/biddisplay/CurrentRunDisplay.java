package com.seldabex.simulcast.biddisplay;

import com.seldabex.simulcast.core.LaneRun;

/**
 * Responsible for creating a text description of a run.
 * <p/>
 * Example:  5-25: 02 SUBARU FORESTER
 */
public class CurrentRunDisplay
{
	public String toString( final LaneRun run )
	{
		// A null run gives "". A null subseries becomes "", which leaves a trailing space, as in
		// "5-25: 02 SUBARU FORESTER ".
		if ( run == null )
		{
			return "";
		}
		String subSeries = run.getSubseries();
		if ( subSeries == null )
		{
			subSeries = "";
		}

		return run.getVirtualLaneNumber() + "-" + run.getRunNumber().toString()
				+ ": " + run.getModelYear() + " " + run.getMake() + " "
				+ run.getModel15() + " " + subSeries.trim();
	}
}
