package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.event.LaneModelListener;

/**
 * The LaneModel provides an interface to underlying models for the system
 * and exposes this to the view. Methods of the LaneModel are generally
 * read-only, except for the ability to modify listeners.
 *
 * Additionally, the LaneModel exposes some events directly to the view as
 * some layering of events is occurring in the model at too granular a level
 * to be useful in a user interface.
 */
public interface LaneModel
{
    /**
     * Listeners receive the coarser events this model fires.
     */
    public void addLaneModelListener     ( LaneModelListener listener );
    public void removeLaneModelListener  ( LaneModelListener listener );

    public Buyer getHighBidder();
    public int getAcceptedBid();
    public int getAskingBid();
    public int getStartingAskBid();
    public boolean isAtStartingAsk();
    public LaneRun getCurrentRun();
    public Sale getSale();
    public String getSaleTypeAU();

    /**
     * These fire methods push events to registered listeners. They are the only operations besides
     * listener registration that are not plain getters.
     */
    public void fireOnCancelSalePreapproval();
    public void fireOnSalePreapproved(int hammerPrice);
    public void fireOnRunPropertyChange(String propName);
    public void fireOnBidPlaced(Buyer buyer, int bid);
}
