/*
 * Holds a representative's name, rep number, universal number, user type code and an optional
 * dealer map. Dealer numbers are resolved through the dealer map and fall back to DealerNumber's
 * unknown constant when no map is set. The looker check reads the type code, and the static
 * validity test reads the rep number.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.domain.impl.property.RepNumber;

import java.io.Serializable;

/**
 * Represents a logged-in <code>Representative</code> of a <code>Dealer</code>.
 * 
 */
public class RepAccount extends BusinessObject implements Serializable {

  private String name;         // name of representative
  private RepNumber repNumber; // account number
  private int universalNumber;
  private DealerMap dealerMap; 
  private String userTypeCode;

  /**
   * userTypeCode starts as the empty string, so isLooker on a fresh account returns false rather
   * than reading a null.
   */
  public RepAccount(String aName, RepNumber aRepNumber, int aUniversalNumber) {
    name = aName;
    repNumber = aRepNumber;
    universalNumber = aUniversalNumber;
    userTypeCode = "";
  }
  
  /**
   * Defaults to no name, the unknown rep number and universal number zero.
   */
  public RepAccount() {
    this(null, RepNumber.UNKNOWN_REP_NUMBER, 0);
  }

  public String getName() { return name; }
  public void setName(String aName) { name = aName; }

  public RepNumber getRepNumber() { return repNumber; }
  public void setRepNumber(RepNumber aRepNumber) { repNumber = aRepNumber; }
  
  public int getUniversalNumber() { return universalNumber; }
  public void setUniversalNumber(int aUniversalNumber) { universalNumber = aUniversalNumber; }
  
  public DealerNumber getDealerNumber() {
    return ((dealerMap == null) ? DealerNumber.UNKNOWN_DEALER_NUMBER : dealerMap.getDealerNumber());
  }

  /**
   * Asks the dealer map for the dealer number tied to the given auction id; with no map set it
   * returns the unknown constant.
   */
  public DealerNumber getDealerKey(String auctionId) {
    return ((dealerMap == null) ? DealerNumber.UNKNOWN_DEALER_NUMBER : dealerMap.getDealerNumber(auctionId));
  }

  public void setDealerMap(DealerMap aDealerMap) {
    dealerMap = aDealerMap;
  }

  /**
   * Depends on getDealerNumber, so an account without a dealer map is tested against the unknown
   * dealer number.
   */
  public boolean hasAuctionAccessDealerNumber() {
     return getDealerNumber().isAuctionAccess();
  }
  
  /**
   * A null account is invalid; otherwise validity follows the rep number's own check.
   */
  public static boolean isValidAccount(RepAccount account) {
    return (account != null) && (account.getRepNumber().isValid());
  }

  protected DataError doValidate() {
    return null;
  }

public String getUserTypeCode() {
	return userTypeCode;
}

public void setUserTypeCode(String userTypeCode) {
	this.userTypeCode = userTypeCode;
}

/**
 * Matching ignores case, so "a", "L" and "s" all count as lookers; any other code, including the
 * empty default, does not.
 */
public boolean isLooker() {
	return  userTypeCode.equalsIgnoreCase("A") ||
	 		userTypeCode.equalsIgnoreCase("L") ||
            userTypeCode.equalsIgnoreCase("S");

}


}
