/*
 * Two counter-offer callbacks, each with one int; BuyerAdapter gives empty defaults.
 */
package com.seldabex.simulcast.core.event;

import java.util.EventListener;

public interface BuyerListener extends EventListener
{
	public void onCounterOfferAccepted(int proposedHBucks);
	public void onCounterOfferRejected(int originalHBucks);
}
