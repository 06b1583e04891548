/*
 * Holds plain registration fields for a bidder at a sale: auction, sale year, number and date,
 * dealer, rep, bidder number and credit option code. The class adds no rules and no derived
 * values. Each setter stores its argument unchanged, and the int fields default to 0 until they
 * are set. The sale date is a java.sql.Date.
 */
package com.seldabex.simulcast.core;

import java.sql.Date;

public class BidderRegistrationInfo
	extends BusinessObject
{
	private String auctId;
	private int salehId;
	private String consignorId;
	private int saleYear;
	private int saleNumber;
	private int dealerNumber;
	private int repNumber;
	private int bidderNumber;
	private String creditOptionCode;
	private String dealerName;
	private java.sql.Date saleDate;

	/**
	 * Nothing is checked here. As a result, isValid in BusinessObject is true whenever validation
	 * is enabled, and validate() never throws.
	 */
	@Override
	protected BusinessObject.DataError doValidate()
	{
		return null;
	}

	public String getAuctId()
	{
		return auctId;
	}

	public void setAuctId(final String auctId)
	{
		this.auctId = auctId;
	}

	public int getSalehId()
	{
		return salehId;
	}

	public void setSalehId(final int salehId)
	{
		this.salehId = salehId;
	}

	public String getConsignorId()
	{
		return consignorId;
	}

	public void setConsignorId(final String consignorId)
	{
		this.consignorId = consignorId;
	}

	public int getDealerNumber()
	{
		return dealerNumber;
	}

	public void setDealerNumber(final int dealerNumber)
	{
		this.dealerNumber = dealerNumber;
	}

	public int getRepNumber()
	{
		return repNumber;
	}

	public void setRepNumber(final int repNumber)
	{
		this.repNumber = repNumber;
	}

	public int getBidderNumber()
	{
		return bidderNumber;
	}

	public void setBidderNumber(final int bidderNumber)
	{
		this.bidderNumber = bidderNumber;
	}

	public String getDealerName()
	{
		return dealerName;
	}

	public void setDealerName(final String dealerName)
	{
		this.dealerName = dealerName;
	}

	public int getSaleYear()
	{
		return saleYear;
	}

	public void setSaleYear(final int saleYear)
	{
		this.saleYear = saleYear;
	}

	public int getSaleNumber()
	{
		return saleNumber;
	}

	public void setSaleNumber(final int saleNumber)
	{
		this.saleNumber = saleNumber;
	}

	public java.sql.Date getSaleDate()
	{
		return saleDate;
	}

	public void setSaleDate(final java.sql.Date saleDate)
	{
		this.saleDate = saleDate;
	}

	public String getCreditOptionCode()
	{
		return creditOptionCode;
	}

	public void setCreditOptionCode(final String creditOptionCode)
	{
		this.creditOptionCode = creditOptionCode;
	}
}
