/*
 * Holder of a user id, rep number and dealer number, all fixed by the constructor and exposed only
 * through getters; values, null included, are stored as given.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.domain.impl.property.RepNumber;

public class RepAccountKey {
	 private String userId;         // User Id	
	 private RepNumber repNumber; // account number
	 private DealerNumber dealerNumber;
	 	 
	public RepAccountKey(String userId, RepNumber repNumber, DealerNumber dealerNumber) {
		super();
		this.userId = userId;
		this.repNumber = repNumber;
		this.dealerNumber = dealerNumber;
	}
	public String getUserId() {
		return userId;
	}
	public RepNumber getRepNumber() {
		return repNumber;
	}
	public DealerNumber getDealerNumber() {
		return dealerNumber;
	}
	
	
}
