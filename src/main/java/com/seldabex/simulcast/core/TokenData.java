package com.seldabex.simulcast.core;

import com.seldabex.simulcast.SimulcastException;

import java.math.BigDecimal;

/**
 * What the rest of the code reads about a logged-in user's session: credentials, dealer and rep
 * ids, and the auction, sale and lane they are attached to.
 */
public interface TokenData {

	/**
	 * 
	 * @return the authenticated token for this user session
	 */
	String getToken();

	/**
	 * 
	 * @param newToken new token value to set on this object. 
	 */
	void setToken( String newToken );
	
	/**
	 * 
	 * @return the Type of the logged in user
	 */
	String getUserType();
	
	/**
	 * 
	 * @return the userId of the logged in user
	 */
	String getUserID();

	/**
	 * 
	 * @return dealerNum for this user
	 */
	int getDealerNum();

	/**
	 * 
	 * @return the password of the logged in user
	 */
	String getPassword();
	
	/**
	 * @return repID for this user. 
	 */
	String getRepID();
	
	/**
	 * @return auctionId for this user
	 */
	String getAuctionId();
	
	/**
	 * @return channel key for this user
	 */
	String getChannelKey();
	
	/**
	 * @return the sale key
	 */
	SaleKey getSaleNumber();
	/**
	 * @return the actual lane number
	 */
	BigDecimal getActualLaneNumber();
	
	/**
	 * 
	 * @return the Ip address of the logged in user
	 */
	String getUserIpAddr();

	/**
	 * 
	 * @return the hostname of the logged in user
	 */
	String getHostname();
	
	/**
	 * Implementations signal incomplete or inconsistent data by throwing SimulcastException.
	 */
	void validate() throws SimulcastException;

}
