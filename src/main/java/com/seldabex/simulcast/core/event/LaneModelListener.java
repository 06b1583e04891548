/*
 * Callbacks for a placed bid, a run property change given by name, and a sale preapproval being
 * set or cancelled.
 */
package com.seldabex.simulcast.core.event;

import com.seldabex.simulcast.core.Buyer;

import java.util.EventListener;

public interface LaneModelListener extends EventListener
{
	public void onBidPlaced(Buyer buyer, int offer);
	public void onRunPropertyChange(String propertyName);
	public void onSalePreapproved(int hammerPrice);
	public void onCancelSalePreapproval();
}
