package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.filter.Filter;
import com.seldabex.simulcast.core.filter.VehicleGroupFilter;
import com.seldabex.simulcast.utilities.Utility;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A sale that owns its vehicle groups. Equality and hash code come from the sale key.
 */
public class AuctionSale
	extends Sale
	implements Serializable
{
	protected static Log log = LogFactory.getLog(AuctionSale.class);

	private String auctionName;
	private String saleDescription = "";
	private List<VehicleGroup> vehicleGroups = new ArrayList<>();
	private AuctionInfo auctionInfo;

	/**
	 * Create the auction sale.
	 */
	public AuctionSale()
	{
		// Null auction id with the default key from KeyFactory.
		this(null, getDefaultSaleKey());
	}

	/**
	 * Helper method to create a default sale key.
	 */
	private static SaleKey getDefaultSaleKey()
	{
		return KeyFactory.getInstance().getDefaultSaleKey();
	}

	/**
	 * Create a new auction sale.
	 *
	 * @param anAuctionId
	 *          the sale auction id (not null).
	 * @param aSaleNumber
	 *          the sale number (not null).
	 */
	public AuctionSale(String anAuctionId, SaleKey aSaleNumber)
	{
		super(anAuctionId, aSaleNumber);		
	}

	/**
	 * Create a new auction sale.
	 */
	public AuctionSale(String auctionId, int saleNumber, Date saleDate)
	{
		super(auctionId, KeyFactory.saleKey(saleNumber), saleDate);
	}

	/**
	 * Returns the auction's name
	 *
	 * @return the auction's name
	 * @throws IllegalStateException
	 *           if the auction name is null.
	 */
	public String getAuctionName()
	{
		if (auctionName == null)
		{
			throw new IllegalStateException("auctionName cannot be null.");
		}
		return auctionName;
	}

	/**
	 * Sets the associated auction's name.
	 *
	 * @param newAuctionName
	 *          the auction's name (cannot be null).
	 */
	public void setAuctionName(String newAuctionName)
	{
		Utility.assertNotNull(newAuctionName, "auctionName");
		auctionName = newAuctionName;
	}

	/**
	 * Works on a copy, so the sale's own list never changes. A group survives only if every
	 * non-null filter accepts it. A null or empty list returns all groups.
	 */
	public List<VehicleGroup> getVehicleGroups(final List<Filter<VehicleGroup>> filters)
	{
		List<VehicleGroup> vGroups = getVehicleGroups();
		if (filters == null || filters.isEmpty())
		{
			return vGroups;
		}

		// fixme shouldn't we use a group filter instead?
		for (Filter<VehicleGroup> filter : filters)
		{
			if (filter == null)
			{
				continue;
			}
			Iterator<VehicleGroup> i = vGroups.iterator();
			while (i.hasNext())
			{
				if (!filter.accept(i.next()))
				{
					i.remove();
				}
			}
		}
		return vGroups;
	}

	public List<VehicleGroup> getMatchedVehicleGroups(int actualLane, int virtualLane, BigDecimal startTime)
	{
		List<VehicleGroup> vGroups = getVehicleGroups();
		List<VehicleGroup> laneGroups = new ArrayList<>();
            for (VehicleGroup vg : vGroups) {
                if (vg.getActualLaneNumber() == actualLane) {
                    if (vg.getVirtualLaneNumber() == virtualLane) {
                        // Start times match on their decimal strings with the last two characters
                        // dropped. For example, 1234.56 and 1234.99 both become "1234." and match.
                        // Scale counts: 1234.5 and 1234.50 give different strings. Both values
                        // must be non-null and at least two characters long in string form.
                        if (vg.getGroupStartTime().toString().substring(0, vg.getGroupStartTime().toString().length() - 2).equalsIgnoreCase(
                                startTime.toString().substring(0, startTime.toString().length() - 2))) {
                            laneGroups.add(vg);
                        }
                    }
                }
            }
		// The order of matched groups comes entirely from VehicleGroupMatchComparator.
		Collections.sort(laneGroups, new VehicleGroupMatchComparator());
		return laneGroups;
	}

	public AuctionInfo getAuctionInfo()
	{
		return auctionInfo;
	}

	public void setAuctionInfo(AuctionInfo theAuctionInfo)
	{
		auctionInfo = theAuctionInfo;
	}

	/**
	 * Returns the sale description, which is the description provided during the creation of the sale.
	 *
	 * @return the sale description, which will not be null.
	 */
	public String getSaleDescription()
	{
		return saleDescription;
	}

	/**
	 * Sets the sale description, which is the description provided during the creation of the sale.
	 *
	 * @param newSaleDescription
	 *          the sale description to associate with this instance (cannot be null).
	 */
	public void setSaleDescription(String newSaleDescription)
	{
		Utility.assertNotNull(newSaleDescription, "saleDescription");
		saleDescription = newSaleDescription;
	}

	/**
	 * Returns a non-null list of vehicle groups that are associated with this sale. These are vehicle
	 * groups that are part of this sale. The returned list is not the internal storage engine, but a
	 * new list is returned.
	 *
	 * @return the non-null list of vehicle groups.
	 */
	// todo these methods should return Iterator instead of List
	public List<VehicleGroup> getVehicleGroups()
	{
		// The copy is taken under the lock that add and remove use, so callers can iterate or edit
		// the result without racing them.
		synchronized (vehicleGroups)
		{
			return new ArrayList<>(vehicleGroups);
		}
	}

	public List<VehicleGroup> getVehicleGroups(VehicleGroupFilter filter)
	{
		List<VehicleGroup> vGroups = getVehicleGroups();
		if (filter == null)
		{
			return vGroups;
		}
		Iterator<VehicleGroup> i = vGroups.iterator();
		while (i.hasNext())
		{
			// A null filter returns every group. Otherwise only groups the filter accepts are
			// kept, again on a copy.
			if (!filter.accept(i.next()))
			{
				i.remove();
			}
		}
		return vGroups;
	}

	/**
	 * Returns the first group, in insertion order, that contains the entry. Returns null, with a
	 * warning, when none does.
	 */
	public VehicleGroup getVehicleGroup(RunEntry entry)
	{
		List<VehicleGroup> vGroups = getVehicleGroups();
        for (VehicleGroup vg : vGroups) {
            if (vg.contains(entry))
            {
                return vg;
            }
        }
		log.warn("no vehicle group found for run: " + entry);
		return null;
	}

	/**
	 * Returns the vehicle group associated with the specified <code>RunEntry</code>.
	 *
	 * @param aLane
	 *          the actual lane number to use to match.
	 * @param entry
	 *          the run to match.
	 * @return the matched vehicle group
	 */
	public VehicleGroup getVehicleGroup(int aLane, RunEntry entry)
	{
		List<VehicleGroup> vGroups = getVehicleGroups();
		for (VehicleGroup vg : vGroups)
		{
			if (!vg.contains(entry))
			{
				continue;
			}
			//noinspection UnnecessaryParentheses
			if ((vg.getActualLaneNumber() != aLane))
			{
				continue;
			}
			return vg; // it is this set
		}
		log.warn("no vehicle group found for run: " + entry + " within actual lane: " + aLane);
		return null;
	}

	public VehicleGroup getVehicleGroup(int vLane, SequenceKey sKey)
	{
		return getVehicleGroup(new RunEntry(vLane, sKey));
	}

	public VehicleGroup getVehicleGroup(int aLane, int vLane, SequenceKey sKey)
	{
		return getVehicleGroup(aLane, new RunEntry(vLane, sKey));
	}

	public VehicleGroup getFirstVehicleGroup(int actualLaneNumber)
	{
		// Returns the first group the lane filter accepts, in insertion order, or null if none.
		final VehicleGroupFilter filter = new VehicleGroupFilter(actualLaneNumber);
		final List<VehicleGroup> groups = getVehicleGroups(filter);
		return groups.size() > 0
			? groups.get(0)
			: null;
	}

	public VehicleGroup getLastVehicleGroup(int actualLaneNumber)
	{
		// Returns the last group the lane filter accepts, in insertion order, or null if none.
		final VehicleGroupFilter filter = new VehicleGroupFilter(actualLaneNumber);
		final List<VehicleGroup> groups = getVehicleGroups(filter);
		return groups.size() > 0
			? groups.get(groups.size() - 1)
			: null;
	}

	/**
	 * Adds the specified vehicle group to this sale.
	 *
	 * @param vg
	 *          the vehicle group to add.
	 */
	public void addVehicleGroup(VehicleGroup vg)
	{
		if (vg == null)
		{
			return;
		}
		// The back-reference is set before the group joins the list, outside the lock.
		vg.setSale(this);
		synchronized (vehicleGroups)
		{
			vehicleGroups.add(vg);
		}
	}

	public boolean removeVehicleGroup(VehicleGroup vg)
	{
		if (vg == null)
		{
			return false;
		}

		//  unassociate vg to this sale
		synchronized (vehicleGroups)
		{
			// The back-reference is cleared only when the group was actually in this sale's list.
			// A group owned by another sale keeps its link.
			if (!vehicleGroups.remove(vg))
			{
				return false;
			}
            vg.setSale(null);
		}
		return true;
	}

	@Override
	protected boolean canDescribe(String propertyName)
	{
		// don't describe these properties
		if (propertyName.equals("auctionInfo")
			|| propertyName.equals("vehicleGroups")
			|| propertyName.equals("actualLanes")
			|| propertyName.equals("propertiesDelegate"))
		{
			return false;
		}
		return super.canDescribe(propertyName);
	}

	@Override
	public DataError doValidate()
	{
		DataError error = super.doValidate();
		if (auctionName == null)
		{
			// A missing auction name replaces any error already returned by the superclass.
			error = new DataError("auctionName cannot be null.");
		}
		return error;
	}

    @Override
    public int hashCode()
    {
        // Uses the sale key only, which equals also compares after super.equals passes.
        return getSaleKey().hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (super.equals(obj) && obj instanceof AuctionSale)
        {
            return getSaleKey().equals(((AuctionSale)obj).getSaleKey());
        }
        return false;
    }

	@Override
	public final String toString()
	{
		// Final and reflective, so this class never uses the debug-level description from
		// BusinessObject.
		return ToStringBuilder.reflectionToString(this);
	}

}
