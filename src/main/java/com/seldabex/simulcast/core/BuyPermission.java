package com.seldabex.simulcast.core;

public interface BuyPermission
{
	/**
	 * Same signature as BidderRegistration.canBuyRun, though that interface does not extend this
	 * one.
	 */
	boolean canBuyRun(RunPermissionKey aRunKey);
}
