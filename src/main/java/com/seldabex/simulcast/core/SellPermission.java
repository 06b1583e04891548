/*
 * One check that decides whether a run, given by its permission key, may be sold.
 */
package com.seldabex.simulcast.core;

public interface SellPermission {

	boolean canSellRun(RunPermissionKey myRunPermissionKey);

}
