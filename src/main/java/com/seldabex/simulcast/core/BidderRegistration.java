/*
 * Read-only view of a bidder's registration details and per-run buying permission.
 */
package com.seldabex.simulcast.core;

public interface BidderRegistration
{
	int getBidderNumber();
	Account getAccount();
	AccountRep getRep();
	boolean canBuyRun(RunPermissionKey aRunKey);
	VehicleGroup getVehicleGroup();
	String getConsignorId();
	boolean isInitial();
	String getCreditOptionCode();
}
