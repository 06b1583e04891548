/*
 * Empty BuyerListener, so subclasses override only the counter-offer callback they need.
 */
package com.seldabex.simulcast.core.event;

public class BuyerAdapter implements BuyerListener
{
	public void onCounterOfferAccepted(int proposedHBucks)
	{
	}
	
	public void onCounterOfferRejected(int originalHBucks)
	{
	}
}
