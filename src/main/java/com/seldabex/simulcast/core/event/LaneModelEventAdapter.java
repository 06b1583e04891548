/*
 * No-op LaneModelListener; subclasses override only the lane-model events they need, and the rest
 * do nothing.
 */
package com.seldabex.simulcast.core.event;

import com.seldabex.simulcast.core.Buyer;

public class LaneModelEventAdapter implements LaneModelListener
{
	
	public void onBidPlaced(Buyer buyer, int newHighBucks)
	{		
	}
	
	public void onSalePreapproved(int hammerPrice)
	{		
	}
	
	public void onCancelSalePreapproval()
	{		
	}
	
	public void onRunPropertyChange(String propertyName)
	{		
	}

}
