/*
 * Callback contract for block-clerk events, extending java.util.EventListener. Many callbacks
 * carry no data. Operations that can fail come as Successful/Failure pairs: each success callback
 * receives the LaneRun and a lane id, and each failure callback receives the Exception.
 * BlockClerkAdapter supplies empty defaults for all of them.
 */
package com.seldabex.simulcast.core.event;

import com.seldabex.simulcast.core.Buyer;
import com.seldabex.simulcast.core.LaneRun;

import java.util.EventListener;

public interface BlockClerkListener extends EventListener
{
	/**
	 * Adding a method here forces BlockClerkAdapter and every other direct implementor to add it
	 * too, or they no longer compile.
	 */
	public void onAppVersionMismatch(Error mError);
	public void onBidAsked();
	public void onBidAccepted(boolean locallyGenerated);
	public void onSaleOffered();
	public void onTextMessageSent(String senderId, String message);
	public void onScrollingBannerUpdate(String message, Object[] additionalData);
	public void onLightsUpdated();
	public void onMileageUpdated();
	public void onAnnouncementUpdated();
	public void onRemarksUpdated();
	public void onRunChanged(boolean locallyGenerated);
	public void onSaleSuccessful(LaneRun localRun, Buyer buyer, String laneId);
	public void onSaleFailure(Exception exception);
	public void onPrintInvoiceSuccessful(LaneRun run, Buyer buyer,  String laneId);
	public void onPrintInvoiceFailure(Exception ex);
	public void onUpdateNotesSuccessful(LaneRun localRun, int origHBid, String laneId);
	public void onUpdateNotesFailure(Exception ex);
	public void onCrossBlockNoSaleSuccessful(LaneRun localRun,int origHBid , String laneId);
	public void onCrossBlockNoSaleFailure(Exception ex);
	public void onUpdateRunSuccessful(LaneRun run, String laneId);
	public void onUpdateRunFailure(Exception ex);
	public void onRunStarted(boolean locallyGenerated);
	public void onSellerChanged();
	public void onSimulcastEnabled();
	public void onSimulcastDisabled();
	public void onProblemAdded();
	public void onPrintGatePassEnabled();
	public void onPrintGatePassDisabled();
	public void onCounterOfferRejected(int originalHbucks);
	public void onCounterOfferProposed(int counter);
	public void onUndoAll();
	public void onWaitingForBuyers();
	public void onOnlineUserStatusChanged();
	public void onLaneChanged();
	public void onSendLaneUpdate();
	public void onLaneUpdated();
	public void onIllegalState(String utilMessageKey, Object[] params);
}
