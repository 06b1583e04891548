package com.seldabex.simulcast.core.filter;

import com.seldabex.simulcast.core.KeyFactory;
import com.seldabex.simulcast.core.SequenceKey;
import com.seldabex.simulcast.core.VehicleGroup;
import com.seldabex.simulcast.core.VehicleGroupKey;

import java.io.Serializable;
import java.util.Date;

/**
 * When <code>Sale</code> objects are queried to obtain <code>ArrayList</code>
 * of <code>VehicleGroup</code> objects, their search routine may use an instance
 * of <code>VehicleGroupFilter</code> internally when sensing whether or not a
 * <code>VehicleGroup</code> object should be returned and included in the list.
 * First, a <code>VehicleGroupFilter</code> object is constructed by providing
 * all criteria by a programmer, and then it's up to the <i>actual source object</i>
 * to call the method <code>accept</code> on it and make the final filtering.
 * For example, when <code>Sale</code> objects need to make a decision whether
 * to add to the list a <code>VehicleGroup</code> that has a virtual lane no. of 1,
 * they may ask the filter whether or not the given number satisfies the set
 * filter criteria. The filter will also look for the actual lane number, the start
 * and end runs as well as the consignor attached to it. If the given <code>
 * VehicleGroup</code> matches 1) the virtual lane number, 2) the actual lane number,
 * 3) the run sequences (if applicable), and 4) the consignor (if specified), it's
 * accepetd. This logic applies to individual criterion in an AND mode. Any criterion
 * which needs to be ignored can be supplied as <code>0</code> as in the case of
 * integers, and <code>null</code> in the case of objects. If only one criterion
 * is effective (e.g., an actual lane number), then, when there exists no <code>
 * VehicleGroup</code> with the lane number specified, the returned list is empty.
 * Similarly if multiple criteria are valid, results are always determined by
 * the logial AND comparison.
 * 
 */

public class VehicleGroupFilter implements Filter<VehicleGroup>, Serializable 
{
	/**
	 * Each criterion is ignored when it is 0 for lanes or null for objects. All set criteria are
	 * ANDed.
	 */
	private int vLane, aLane;
	private SequenceKey startRun, endRun;
	private String consignorId;
	private Date startTime;

	/**
	 * Baseline constructor. Only actual lane number is concerned.
	 * Virtual lane number, starting run and consignor ID are
	 * technically <code>null</code> and meaningless.
	 * 
	 * @param actual
	 *  The actual lane number.
	 *  
	 */
	public VehicleGroupFilter(int actual)
	{
		// A plain null works here: 0 cannot be a Date, so only the (String, int, int) constructor
		// fits.
		this(null, actual, 0);
	}
	
	/**
	 * Minimum argument configuration constructor. At least, one
	 * of the two lane numbers should be effective.
	 * 
	 * @param cID
	 *  The consignor ID.
	 * @param actual
	 *  The actual lane number.
	 * @param virtual
	 *  The virtual lane number.
	 *  
	 */
	public VehicleGroupFilter(String cID, int actual, int virtual)
	{
		aLane = actual;
		vLane = virtual;
		consignorId = cID;
	}
	
	public VehicleGroupFilter(String cID, int actual, Date time)
	{
		// Delegates first, so the lanes and consignor are set before startTime.
		this(cID, actual, 0);
		startTime = time;
	}
	
	/**
	 * Advanced logical <code>VehicleGroup</code> filter.
	 * Takes the consignor, virtual lane number and start and
	 * end runs from the given key. Default run keys are ignored.
	 * 
	 * @param vgKey
	 *  The <code>VehicleGroupKey</code> providing the criteria.
	 *
	 */
	public VehicleGroupFilter(VehicleGroupKey vgKey)
	{
		// The actual lane is 0, so only the virtual lane, consignor and non-default runs from the
		// key filter.
		this(vgKey.getConsignorId(), 0, vgKey.getVirtualLane());
		setRuns(vgKey.getStartRun(), vgKey.getEndRun());
	}
	
	/**
	 * Set the <code>SequenceKey</code> objects for start and end runs,
	 * respectively. <code>SequenceKey</code> objects supplied as
	 * <code>null</code> or equal to the default <code>SequenceKey</code>
	 * are ignored.
	 * 
	 * @param start
	 *  The <code>SequenceKey</code> objects representing the
	 *  beginning of the run block.
	 *  
	 * @param end
	 *  The <code>SequenceKey</code> objects representing the
	 *  end of the run block.
	 *  
	 *  @see KeyFactory#getDefaultSequenceKey
	 */
	public void setRuns(SequenceKey start, SequenceKey end)
	{
		// A run equal to the default sequence key is treated as unset. A null or default argument
		// leaves any previously set run unchanged rather than clearing it.
		SequenceKey defaultKey = KeyFactory.getInstance().getDefaultSequenceKey();
		if ( start != null && !start.equals(defaultKey) )
		{
			startRun = start;
		}
		if ( end != null && !end.equals(defaultKey))
		{
			endRun = end;
		}
	}
	
	/**
	 * Given a <code>VehicleGroup</code>, tell it whether we accept it or not.
	 * Its goal is to filter <code>VehicleGroup</code> objects that match the
	 * specified lane, consignor and run criteria (and/or times).
	 * 
	 * @param vg
	 *  A <code>VehicleGroup</code> object to accept or reject.
	 *  
	 *  @return
	 *   <code>true</code> if the attributes of the specified <code>VehicleGroup</code>
	 *  satisfy those set appropriate to this filter or <code>false</code> otherwise
	 *  
	 */
	public boolean accept(VehicleGroup vg)
	{
		try
		{
			// A virtual lane of 0 accepts any group.
			boolean status = vLane==0 || vLane==vg.getVirtualLaneNumber();
			if ( aLane != 0 )
			{
				status&=aLane==vg.getActualLaneNumber();
			}
			// The consignor "OPEN" is a wildcard, like null.
			if ( consignorId != null && !consignorId.equals("OPEN") )
			{
				// When a consignor is set, each group must have a consignor, or the call throws
				// outside the catch.
				status&=consignorId.equals(vg.getConsignor().getId());
			}
			if ( startRun != null )
			{
				// The group's run range must cover the filter's range. With filter runs 5–10,
				// group 1–20 passes but group 6–20 fails.
				status&=startRun.compareTo(vg.getStartRun())>=0;
			}
			if ( endRun != null )
			{
				status&=endRun.compareTo(vg.getEndRun())<=0;
			}
			if ( startTime != null )
			{
				// Date.equals requires an exact millisecond match.
				status&=startTime.equals(vg.getStartTime());
			}
			return status;
		}
		catch ( ClassCastException cce )
		{
			// A ClassCastException counts as a rejection.
			return false;
		}
	}

	/**
	 * @return Returns the consignorId.
	 */
	public String getConsignorId() {
		return consignorId;
	}

	/**
	 * @param consignorId The consignorId to set.
	 */
	public void setConsignorId(String consignorId)
	{
		this.consignorId = consignorId;
	}

	/**
	 * @return Returns the startTime.
	 */
	public Date getStartTime()
	{
		return startTime;
	}

	/**
	 * @param startTime The startTime to set.
	 */
	public void setStartTime(Date startTime)
	{
		this.startTime = startTime;
	}
}
