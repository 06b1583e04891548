package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.domain.impl.property.RepNumber;
import com.seldabex.simulcast.core.event.BuyerListener;

/**
 * Represents an interface for a buyer.
 */
public interface Buyer
{

  /**
  * Gets the dealer name for this buyer.
  */
  public abstract String getDealerName();

  /**
  * Sets the dealer name for this buyer.
  */
  public abstract void setDealerName(String aName);

  /**
  * Gets location for this buyer.
  */
  public abstract String getLocation();

  /**
  * Sets location for this buyer.
  */
  public abstract void setLocation(String aLocation);

  /**
  * Gets dealer number for this buyer.
  */
  public abstract DealerNumber getDealerNumber();

  /**
  * Sets dealer number for this buyer.
  */
  public abstract void setDealerNumber(DealerNumber aKey);

  /**
  * Gets the first name of the representative of this buyer (if known).
  */
  public abstract String getRepFirstName();

  /**
  * Sets the first name of the representative of this buyer (if known).
  */
  public abstract void setRepFirstName(String aName);

  /**
  * Gets the last name of the representative of this buyer (if known).
  */
  public abstract String getRepLastName();

  /**
  * Sets the last name of the representative of this buyer (if known).
  */
  public abstract void setRepLastName(String aName);

  /**
  * Gets state for this buyer.
  */
  public abstract String getState();

  /**
  * Sets state for this buyer.
  */
  public abstract void setState(String aState);

  /**
  * Gets country for this buyer.
  */
  public abstract String getCountry();

  /**
  * Sets country for this buyer.
  */
  public abstract void setCountry(String aCountry);

  /**
  * Gets bidder number for this buyer.
  */
  public abstract int getBidderNumber();

  /**
  * Sets bidder number for this buyer.
  */
  public abstract void setBidderNumber(int aBidderNumber);

  /**
  * Gets dealer rep number for this buyer.
  */
  public abstract RepNumber getRepNumber();

  /**
  * Sets dealer rep number for this buyer.
  */
  public abstract void setRepNumber(RepNumber aRepNumber);

  /**
  * Gets online user id.
  */
  public abstract String getUserId();

  /**
  * Sets online user id.
  */
  public abstract void setUserId(String id);

  /**
  * Gets a flag indicating whether a buyer is an OnlineBuyer or not.
  */
  public abstract boolean isOnlineBuyer();

  /**
  * Gets a flag indicating whether a buyer identity is known or not.
  */
  public abstract boolean isIdentityKnown();

  /**
  * Gets a flag indicating whether a buyer is a ClientBuyer or not.
  */
  public abstract boolean isClientBuyer();

  /**
  * Gets a flag indicating whether a buyer is a ProxyBuyer or not.
  */
  public abstract boolean isProxyBuyer();

  /**
  * Identifies a buyer to the system.
  */
  public abstract void identify(String aDealerName, String aRepFirstName,
    String aRepLastName);

  /**
  * Accepts an offer.
  */
  public abstract void acceptCounterOffer(int aPricingCycle);

  /**
  * Rejects an offer.
  */
  public abstract void rejectCounterOffer(int aPricingCycle);

  /**
  * Places a bid.
  */
  public abstract void placeBid(int aPrice);

  /**
  * Adds a buyer listener to this buyer.
  */
  public abstract void addBuyerListener(BuyerListener b);

  /**
  * Removes a buyer listener from this buyer.
  */
  public abstract void removeBuyerListener(BuyerListener b);

  /**
  * The bidder type for this buyer
  */
  public abstract String getBidderType();

  /**
  * Set the session ID for this buyer
  * @param sessionId the session ID to be set
  */
  public abstract void setSessionId(String sessionId);

  /**
  * Get the session ID for this buyer
  * @return the buyer session ID
  */
  public abstract String getSessionId();
}
