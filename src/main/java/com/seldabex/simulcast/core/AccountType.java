package com.seldabex.simulcast.core;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Represents an account type.</p>
 */
public enum AccountType {
  AUCTION_ACCESS  ("AutoTec"),              // Auction Access
  NON_AUCTION_ACCESS ("Other"),            // Auction Approved
  DEALER_SPECIALITY ("Dealer Spec"),            // Dealer Specialty
  MAFS_NBR          ("MAFS"),               // MAFS Nbr
  UNIVERSAL_NBR     ("Universal"),          // Universal Nbr
  PUBLIC   ("Public"),          // Public Account Rep
  NATIONAL_ACCOUNT ("National Account");    // National Account Number
  
  private String name; // Human-readable name

  /**
   * Keyed by toString(), which returns the display name. getTypeForName therefore takes "AutoTec",
   * not "AUCTION_ACCESS", and returns null for unknown names.
   */
  private static Map<String, AccountType> typeLookup = new HashMap<String, AccountType>();

  // Initialize lookup values
  static {
    // Runs after all constants are created, so values() is complete here.
    for (AccountType at : AccountType.values()) {
      typeLookup.put(at.toString(), at);
    }
  }
  
  AccountType(String name) {
    this.name = name;
  }
  
  public String getName() {
    return name;
  }

  public String toString() {
    return name;
  }
  
  public static AccountType getTypeForName(String name) {
    return typeLookup.get(name);
  }
}
