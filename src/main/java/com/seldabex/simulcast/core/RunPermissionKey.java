/*
 * Exposes a run's permission data: seller, operator, open flag and group codes.
 */
package com.seldabex.simulcast.core;

import java.util.Set;

public interface RunPermissionKey {

	int getSellerNbr();
	int getOperatorNbr();
	boolean isOpened();
	public Set<String> getGroupCodes();
	public String toString();
	
}
