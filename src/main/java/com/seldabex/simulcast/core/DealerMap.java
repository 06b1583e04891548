package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;

import java.io.Serializable;
import java.util.Collection;

/**
 * This interface represents an object describing dealers
 */
public interface DealerMap
    extends Serializable
{
  /**
   * on Client, get dealer number of signed-in dealer
   *
   * @return DealerNumber for signed-in dealer
   */
  public DealerNumber getDealerNumber();


  /**
   * on ServiceHub, get dealer number for a specific auction dealer code
   *
   * @param auctionDealerCode
   * @return DealerNumber for auction dealer code
   */
  public DealerNumber getDealerNumber(String auctionDealerCode);


  /**
   * Determines whether the dealer is a lookup user or not
   *
   * @return true if lookup user, false otherwise
   */
  public boolean isLooker();


  /**
   * Returns the list of dealer numbers corresponding to the supplied MAC.
   *
   * @param MAC
   *
   * @return dealerNumbers
   */
  public Collection<DealerNumber> getDealerNumbers(String MAC);


  /**
   * Returns the master account number.
   *
   * @return The master account number.
   */
  public DealerNumber getMasterAccountNumber();

}
