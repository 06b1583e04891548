/*
 * Holds one buyer's identity and bidding state, and passes counter-offer outcomes on to listeners.
 * Every constructor chains down to the six-argument one, which fills in unknown dealer and rep
 * numbers, placeholder names and an unidentified state. identify later supplies the names and
 * marks the buyer known. Accepting or rejecting a counter-offer fires an event through the one
 * dispatcher to the listeners added with addBuyerListener. Two buyers are equal when their online
 * flags, bidder numbers and dealer and rep number objects match.
 */
package com.seldabex.simulcast.core.impl;

import com.seldabex.simulcast.core.Buyer;
import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.domain.impl.property.RepNumber;
import com.seldabex.simulcast.core.event.BuyerListener;
import com.seldabex.simulcast.swing.SwingDispatcher;

public class BuyerImpl implements Buyer {
    /**
     * Each buyer gets its own dispatcher for the BuyerListener type. The counter-offer methods and
     * the listener add and remove methods all go through this one dispatcher.
     */
    protected SwingDispatcher<BuyerListener> dispatcher = SwingDispatcher.newInstance(BuyerListener.class);

    protected boolean online;
    protected boolean proxy;
    protected String dealerName;
    protected String repFirstName;
    protected String repLastName;
    protected String state;
    protected String country;
    protected String userId;

    protected int bidderNumber;
    protected DealerNumber dealerNumber;
    protected RepNumber repNumber;
    /**
     * Stays false until identify runs; the plain name setters leave it unchanged.
     */
    protected boolean known;
    private String location;
    private String bidderType;
    private String sessionId;

    public BuyerImpl() {
        this(false);
    }

    public BuyerImpl(boolean isOnline) {
        // Uses bidder number 0 and the unknown dealer and rep constants. Through the chain below,
        // new BuyerImpl(true) ends with location UNKNOWN and bidder type I.
        this(isOnline, 0, DealerNumber.UNKNOWN_DEALER_NUMBER, RepNumber.UNKNOWN_REP_NUMBER);
    }

    public BuyerImpl(boolean isOnline, int aBidderNumber) {
        this(isOnline, aBidderNumber, DealerNumber.UNKNOWN_DEALER_NUMBER, RepNumber.UNKNOWN_REP_NUMBER);
    }

    public BuyerImpl(boolean isOnline, int aBidderNumber, DealerNumber aDealerNumber, RepNumber aRepNumber) {
        this(isOnline, aBidderNumber, aDealerNumber, aRepNumber, "UNKNOWN");
    }

    public BuyerImpl(boolean isOnline, int aBidderNumber, DealerNumber aDealerNumber, RepNumber aRepNumber,
            String aLocation) {
        this(isOnline, aBidderNumber, aDealerNumber, aRepNumber, aLocation, isOnline ? "I" : "L");
    }

    public BuyerImpl(boolean isOnline, int aBidderNumber, DealerNumber aDealerNumber, RepNumber aRepNumber,
            String aLocation, String type) {
        online = isOnline;
        bidderNumber = aBidderNumber;
        // Null dealer or rep numbers become the unknown constants here, so a newly built buyer
        // never holds null for them. setDealerNumber and setRepNumber do no such replacement.
        dealerNumber = (aDealerNumber == null) ? DealerNumber.UNKNOWN_DEALER_NUMBER : aDealerNumber;
        repNumber = (aRepNumber == null) ? RepNumber.UNKNOWN_REP_NUMBER : aRepNumber;
        // State, country, user id and session id are not set here and stay null, and the proxy
        // flag stays false.
        repLastName = "UNKNOWN";
        repFirstName = "UNKNOWN";
        dealerName = "UNKNOWN";
        location = aLocation;
        known = false;
        this.bidderType = type;
    }

    public int getBidderNumber() {
        return bidderNumber;
    }

    public void setBidderNumber(int aBidderNumber) {
        bidderNumber = aBidderNumber;
    }

    public RepNumber getRepNumber() {
        return repNumber;
    }

    public void setRepNumber(RepNumber num) {
        repNumber = num;
    }

    public DealerNumber getDealerNumber() {
        return dealerNumber;
    }

    public void setDealerNumber(DealerNumber dealerNumber) {
        this.dealerNumber = dealerNumber;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String aDealerName) {
        dealerName = aDealerName;
    }

    public boolean isIdentityKnown() {
        return known;
    }

    /**
     * Sets all three names at once and sets the known flag to true, which no setter does.
     */
    public void identify(String aDealerName, String aRepFirstName, String aRepLastName) {
        dealerName = aDealerName;
        repFirstName = aRepFirstName;
        repLastName = aRepLastName;
        known = true;
    }

    public String getRepFirstName() {
        return repFirstName;
    }

    public void setRepFirstName(String aFirstName) {
        repFirstName = aFirstName;
    }

    public String getRepLastName() {
        return repLastName;
    }

    public void setRepLastName(String aLastName) {
        repLastName = aLastName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String aLocation) {
        location = aLocation;
    }

    public String getState() {
        return state;
    }

    public void setState(String aState) {
        state = aState;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String aCountry) {
        country = aCountry;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String aUserId) {
        userId = aUserId;
    }

    public void setOnlineBuyer(boolean b) {
        online = b;
    }

    public boolean isOnlineBuyer() {
        return online;
    }

    /**
     * A client buyer is the same as an online buyer.
     */
    public boolean isClientBuyer() {
        return isOnlineBuyer();
    }

    public void setProxyBuyer(boolean b) {
        proxy = b;
    }

    public boolean isProxyBuyer() {
        return proxy;
    }

    /**
     * Records nothing and fires no event, so listeners never hear of bids placed here.
     */
    public void placeBid(int amount) {
        // Does nothing by default
    }

    /**
     * Acknowledge acceptance of counter-offer
     */
    public void acceptCounterOffer(int amount) {
        // Each listener added through addBuyerListener receives the amount.
        dispatcher.fire().onCounterOfferAccepted(amount);
    }

    /**
     * Acknowledge rejection of counter-offer
     */
    public void rejectCounterOffer(int amount) {
        dispatcher.fire().onCounterOfferRejected(amount);
    }

    public void addBuyerListener(BuyerListener listener) {
        dispatcher.addListener(listener);
    }

    public void removeBuyerListener(BuyerListener listener) {
        dispatcher.removeListener(listener);
    }

    public String toString() {
        // Uses the runtime class name, so a buyer with bidder number 12 prints as BuyerImpl #12
        // and a subclass prints its own name.
        return getClass().getSimpleName() + " #" + getBidderNumber();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof BuyerImpl)) {
            return false;
        }

        BuyerImpl other = (BuyerImpl) obj;
        // Dealer and rep numbers are compared with ==, so they match only when both buyers hold
        // the same instances, such as the shared unknown constants. Names, location, bidder type
        // and the proxy flag play no part.
        return (online == other.isOnlineBuyer()) && (bidderNumber == other.getBidderNumber())
                && (dealerNumber == other.getDealerNumber()) && (repNumber == other.getRepNumber());
    }

    public void setBidderType(String type) {
        this.bidderType = type;
    }

    public String getBidderType() {
        return bidderType;
    }

    /** Returns the internal dispatcher object for this buyer. */
    SwingDispatcher<BuyerListener> getDispatcher() {
        // Package-private, so only classes in this package can reach the dispatcher.
        return dispatcher;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }
}
