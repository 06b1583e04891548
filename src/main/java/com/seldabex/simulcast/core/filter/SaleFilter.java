package com.seldabex.simulcast.core.filter;

import com.seldabex.simulcast.core.Sale;
import com.seldabex.simulcast.core.SaleKey;

import java.io.Serializable;

/**
 * <code>SaleFilter</code> allows you to filter sets of auctions based on
 * an auction identifier (i.e. urn) and a sale key. At least one of the two
 * filter criteria should be provided to be effective. When both urn and
 * sale key are supplied, their logical AND is employed.
 * 
 */
public class SaleFilter implements Filter<Sale>, Serializable
{
	private String auctionId;
	private SaleKey saleKey;
	/**
	 * This is false unless setTodayFilter is called, so by default sales on any day pass.
	 */
	private boolean isToday;
	
	/**
	 * Creates new SaleFilter by conforming a set of sales with the
	 * specified urn string.
	 * 
	 * @param auctionId
	 *  The Id of the auction session.
	 * 
	 */
	public SaleFilter(String auctionId)
	{
		// With a null key, only the auction id is checked. If both criteria are null, every
		// non-null sale is accepted.
		this(auctionId, null);
	}
	
	/**
	 *  Creates new SaleFilter by conforming a set of sales with the
	 *  specified urn and SaleKey string.
	 *  
	 *  @param auctionId
	 *  The Id of the auction session.
	 *  
	 *  @param saleKey
	 *  The Sale Key object  
	 *  
	 */
	public SaleFilter(String auctionId, SaleKey saleKey)
	{
		setAuctionId(auctionId);
		setSaleKey(saleKey);
	}

	/**
	 *  Creates new SaleFilter by conforming a set of sales with
	 *  the SaleKey string.
	 *  
	 *  @param key
	 *  The SaleKey object
	 *  
	 */
	public SaleFilter(SaleKey key)
	{
		this(null,key);
	}	
	
	/**
	 * Get the current auction Id
	 * 
	 * @return
	 * The string representation of the auction Id.
	 *  
	 */
	public String getAuctionId()
	{
		return auctionId;
	}
	
	/**
	 * Set the auction Id.
	 * 
	 * @param Id
	 *  The new auction Id to set.
	 * 
	 */
	public void setAuctionId(String Id)
	{
		auctionId = Id;
	}
	
	/**
	 * Sets the filter to accept only sales taking place today.
	 * 
	 * @param enable
	 *  Set this to <code>true</code> to enforce or
	 *  <code>false</code> to turn off today filter.
	 * 
	 */
	public void setTodayFilter(boolean enable)
	{
		isToday = enable;
	}

	/**
	 * Get the current SaleKey string 
	 * 
	 * @return
	 * The Sale Key
	 */
	public SaleKey getSaleKey()
	{
		return saleKey;
	}
	
	/**
	 * Set the SaleKey.
	 * 
	 * @param key
	 *  The new SaleKey to set.
	 * 
	 */
	public void setSaleKey(SaleKey key)
	{
		saleKey = key;
	}
	
	/**
	 * Filter the sales based on the configuration made.
	 * 
	 * @param source 
	 * 	A <code>Sale</code> object that is to be tested
	 * 
	 */
	public boolean accept(Sale source)
	{
		// A null sale is always rejected, even with no criteria set.
		if(source == null){
			return false;
		}
		try
		{
			boolean status = true;
			// The criteria are ANDed. Each one is checked only when configured.
			if ( isToday )
			{
				status = source.isToday();
			}
			if ( auctionId != null )
			{
				// A sale with a null auction id fails whenever an auction id is set.
				status &= auctionId.equals(
						source.getAuctionId());
			}
			// The key criterion is skipped when the sale itself has no key, so keyless sales pass
			// it.
			if ( saleKey != null && source.getSaleKey() != null)
			{
				status &= saleKey.compareTo(source.getSaleKey()) == 0;
			}
			return status;
		}
		catch ( ClassCastException cce )
		{
			return false;
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName()).append(" [").append("auctionId = ").append(
				auctionId).append(", ").append("saleKey = ").append(
						saleKey).append(", ").append("checkForToday = ").append(
								isToday).append(
				"]");
		return sb.toString();
	}
}
