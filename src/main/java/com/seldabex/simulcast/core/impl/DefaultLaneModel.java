/*
 * Keeps the state of one auction lane: the sale, current run, high bidder, accepted bid, asking
 * price, starting ask and currency symbol. Setters store values without notifying anyone.
 * Listeners hear only what the fire methods and placeBid send them. placeBid only forwards the
 * buyer and amount and changes neither the high bidder nor the accepted bid.
 */
package com.seldabex.simulcast.core.impl;

import com.seldabex.simulcast.core.Buyer;
import com.seldabex.simulcast.core.LaneModel;
import com.seldabex.simulcast.core.LaneRun;
import com.seldabex.simulcast.core.Sale;
import com.seldabex.simulcast.core.event.LaneModelListener;

import java.util.LinkedList;
import java.util.List;

/**
 * This model implements the LaneModel interface.
 */
public class DefaultLaneModel implements LaneModel {

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * A LinkedList keeps duplicates, so a listener added twice is notified twice, and remove drops
     * one occurrence. Adding or removing a listener from inside a callback makes the notifying
     * loop throw ConcurrentModificationException.
     */
    private List<LaneModelListener> listeners = new LinkedList<LaneModelListener>();

    private Sale sale;

    private LaneRun run;

    private Buyer highBidder;

    private int highBid;

    private int askingPrice;

    private String currencySymbol;
    
    private int startingAskBid;

    public Buyer getHighBidder() {
        return this.highBidder;
    }

    public void setHighBidder(Buyer aBuyer) {
        this.highBidder = aBuyer;
    }

    /**
     * The accepted bid is kept in the highBid field.
     */
    public int getAcceptedBid() {
        return this.highBid;
    }

    public void setAcceptedBid(int aHighBid) {
        this.highBid = aHighBid;
    }

    /**
     * Both prices start at 0, so a new model reports true until one of them is set to a different
     * value.
     */
    public boolean isAtStartingAsk() {
        return this.askingPrice == this.startingAskBid;
    }

    public int getStartingAskBid() {
        return this.startingAskBid;
    }

    public void setStartingAskBid(int startingAskBid) {
        this.startingAskBid = startingAskBid;
    }

    public int getAskingBid() {
        return this.askingPrice;
    }

    /**
     * Alternate accessor for the asking bid.
     */
    public int getAskingPrice() {
        return this.askingPrice;
    }

    public void setAskingPrice(int anAskingPrice) {
        this.askingPrice = anAskingPrice;
    }

    public LaneRun getCurrentRun() {
        return this.run;
    }

    public void setCurrentRun(LaneRun aRun) {
        this.run = aRun;
    }

    public Sale getSale() {
        return this.sale;
    }

    public void setSale(Sale aSale) {
        sale = aSale;
    }

    public void addLaneModelListener(LaneModelListener l) {
        listeners.add(l);
    }

    public void removeLaneModelListener(LaneModelListener l) {
        listeners.remove(l);
    }

    public void placeBid(Buyer buyer, int amount) {
        fireOnBidPlaced(buyer, amount);
    }

    public void fireOnBidPlaced(Buyer buyer, int amount) {
        for (LaneModelListener listener : listeners) {
            listener.onBidPlaced(buyer, amount);
        }
    }

    public void fireOnRunPropertyChange(String propertyName) {
        for (LaneModelListener listener : listeners) {
            listener.onRunPropertyChange(propertyName);
        }
    }

    public void fireOnSalePreapproved(int amount) {
        for (LaneModelListener listener : listeners) {
            listener.onSalePreapproved(amount);
        }
    }

    public void fireOnCancelSalePreapproval() {
        for (LaneModelListener listener : listeners) {
            listener.onCancelSalePreapproval();
        }
    }

    @Override
    public String getSaleTypeAU() {
        // Returns null whatever sale or run the model holds.
        return null;
    }
}
