/*
 * Holds one note attached to an auction, with its expiry kept as a text timestamp, a row number as
 * a BigDecimal, the author's user name and a flag for notes not yet stored. Two shared date
 * formats write and read that timestamp. Each use of a format locks on that format object, because
 * SimpleDateFormat keeps internal state and is not thread-safe.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AuctionNote
	implements Serializable
{
	private BigDecimal databaseRRN;
	private String auctionId;
	private String expireTimestamp;
	private String message;
	private String userName;
	/**
	 * Starts false, so only callers of setNew mark a note as new.
	 */
	private boolean isNew = false;
	
	/**
	 * Digits are not pattern letters, so "000" is copied literally after the milliseconds, giving
	 * six fractional digits.
	 */
	private static final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.SSS000");
	/**
	 * Has no fractional part; parse(String) stops once this pattern is satisfied, so a timestamp
	 * written by sdf1 still parses and its fraction is ignored.
	 */
	private static final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");

	public static final String formatAuctionNoteTimestamp(Date date)
	{
		synchronized (sdf1) {
			return sdf1.format(date);
		}
	}

	public String getAuctionId()
	{
		return auctionId;
	}
	public BigDecimal getDatabaseRRN()
	{
		return databaseRRN;
	}
	public String getExpireTimestamp()
	{
		return expireTimestamp;
	}
	//Returns Date format of expire timestamp. If no longer needed
	//use above method - getExpireTimestamp -to avoid
	//parsing impact.
	public Date getExpireDate()
	{
		try {
			synchronized (sdf2) {
				return sdf2.parse(expireTimestamp);
			}
		} catch (Exception e) {
			// Any failure, including a null or malformed timestamp, yields the current time rather
			// than an exception.
			return new Date();
		}
	}
	public String getMessage()
	{
		return message;
	}
	public String getUserName()
	{
		return userName;
	}
	public void setAuctionId(String newAuctionId) 
	{
		this.auctionId = newAuctionId;
	}
	public void setDatabaseRRN(BigDecimal newDatabaseRRN)
	{
		this.databaseRRN = newDatabaseRRN;
	}
	public void setExpireDate(Date date)
	{
		// Writes the sdf1 form, which getExpireDate can read back through sdf2 to the whole
		// second.
		synchronized (sdf1) {
			expireTimestamp = sdf1.format(date);
		}
	}
	public void setExpireTimestamp(String newExpireTimestamp)
	{
		this.expireTimestamp = newExpireTimestamp;
	}
	public void setMessage(String newMessage)
	{
		this.message = newMessage;
	}
	public void setUserName(String newUserName)
	{
		this.userName = newUserName;
	}
	
	public boolean isNew()
	{
		return isNew;
	}
	
	public void setNew( boolean newValue )
	{
		this.isNew = newValue;
	}
}
