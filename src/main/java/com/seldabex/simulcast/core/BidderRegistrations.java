/*
 * Collects bidder registrations in the order they were added and indexes them by bidder number for
 * lookup. A registration flagged as initial becomes the default.
 */
package com.seldabex.simulcast.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BidderRegistrations
{
	private Map<Integer, BidderRegistration> bidder = new HashMap<>();
	private List<BidderRegistration> col = new ArrayList<>();
	private BidderRegistration def;


	public void addAll(Collection<BidderRegistration> registrations)
	{
		if (registrations == null)
		{
			return;
		}
		for (BidderRegistration registration : registrations)
		{
			add(registration);
		}
	}


	public void add(BidderRegistration reg)
	{
		if (reg == null)
		{
			return;
		}
		// A repeated bidder number replaces the map entry, but the list keeps both, so size()
		// counts both.
		bidder.put(reg.getBidderNumber(), reg);
		col.add(reg);
		if (reg.isInitial())
		{
			// A later initial registration replaces an earlier default.
			def = reg;
		}
	}


	public boolean isEmpty()
	{
		return col.isEmpty();
	}


	public int size()
	{
		return col.size();
	}


	public boolean isInitialSet()
	{
		return (def != null);
	}


	public BidderRegistration getDefault()
	{
		// With no initial registration, the first one added is the default; with none at all, the
		// result is null.
		if ((def == null) && !col.isEmpty())
		{
			return col.get(0);
		}
		return def;
	}


	public BidderRegistration find(int bidderNumber)
	{
		return bidder.get(bidderNumber);
	}


	public BidderRegistration find(int bidderNumber, BidderRegistration def)
	{
		BidderRegistration foundReg = find(bidderNumber);
		return (foundReg != null)
			? foundReg
			: def;

	}


	public Iterator<BidderRegistration> iterator()
	{
		return col.iterator();
	}


}
