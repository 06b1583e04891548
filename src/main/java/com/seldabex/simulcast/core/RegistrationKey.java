/*
 * Builds one colon-joined string that identifies a rep's registration for an account within a
 * vehicle group's sale, and uses that string for equality, hashing and display.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;

public class RegistrationKey implements Serializable {
	private String rawString;
	
	public RegistrationKey(AccountRep rep, Account account, VehicleGroup vehicleGroup) {
		// An open group contributes the literal "OPEN" and a closed one contributes its
		// consignor's id. So the same account and rep get a distinct key for each closed
		// consignor, but one shared key for open groups.
		String consignorGroup = (!vehicleGroup.getClosed()) ? "OPEN" : vehicleGroup.getConsignor().getId();
        rawString = vehicleGroup.getSale().getAuctionId() + ":" +
        		vehicleGroup.getSale().getSaleKey() + ":" + consignorGroup + ":" +
        		account.getAutotecId() + ":" + rep.getId();
	}
	
  public boolean equals(Object obj) {
  	  if (obj == null) return false;
      return rawString.equals(((RegistrationKey)obj).rawString);     
  }

  public int hashCode() {
  	  return rawString.hashCode();
  }

  public String toString() {
      return rawString;
  }
}
