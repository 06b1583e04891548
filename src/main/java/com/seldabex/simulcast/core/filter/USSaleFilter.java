package com.seldabex.simulcast.core.filter;

import com.seldabex.simulcast.core.AuctionSale;
import com.seldabex.simulcast.core.Keys;
import com.seldabex.simulcast.core.Sale;
import com.seldabex.simulcast.core.SaleKey;
import com.seldabex.simulcast.core.VehicleGroup;
import com.seldabex.simulcast.utilities.CalendarUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <code>USSaleFilter</code> is a kind of <code>SaleFilter</code>.
 * So, it's also able to filter sets of <code>Sale</code>
 * objects based on the auction Id and sale key.
 * At the same time, it extends the filtering features with
 * additional filtering against sale number, lane numbers
 * and sale date.
 * <p>
 * All criteria are combined with a logical AND, so the more
 * criteria are set, the fewer sales are accepted.
 *
 */
public class USSaleFilter extends com.seldabex.simulcast.core.filter.SaleFilter
{
	/**
	 * For each of these numbers, 0 means the criterion is ignored. A null saleDate means no date
	 * check.
	 */
	private int saleNumber;
	private int vLaneNo, aLaneNo;
	private Calendar saleDate;
	
	public USSaleFilter(String auctionId, Date date) {
		// The cast selects SaleFilter(SaleKey), because a bare null would be ambiguous.
		super((SaleKey)null);
		setAuctionId(auctionId);
		setSaleDate(date);
	}
	/**
	 * Analytic constructor. At least, one argument has to
	 * be valid (non-<code>null</code> or non-zero).
	 * 
	 * @param saleKey
	 * 	An <code>SaleKey</code> as a means of urn and date
	 * 
	 * @param saleNumber
	 *  The sale number.
	 *  
	 */
	public USSaleFilter(SaleKey saleKey, int saleNumber)
	{
		super(saleKey);
		setSaleNumber(saleNumber);
	}
	
	/**
	 * Copies key, auction id, sale number and date from the given sale. The result accepts sales
	 * matching all four.
	 */
	public USSaleFilter(Sale sale)
	{
		super((SaleKey)null);
		setSaleKey(sale.getSaleKey());
		setAuctionId(sale.getAuctionId());
		setSaleNumber(Keys.getSaleNumber(sale));
		setSaleDate(sale.getSaleDate());
	}
	
	public void setSaleDate(Date date)
	{
		saleDate = CalendarUtils.toCalendar(date);
	}
	
	/**
	 * Set the desired sale number so as to filter <code>Sale</code>
	 * objects. Note that a value of <code>0</code> set here will
	 * instruct us to ignore this filter, and it's not supported that
	 * a number smaller than <code>0</code> set here.
	 * 
	 * @param sn
	 *  The sale number.
	 *  
	 */
	public void setSaleNumber(int sn)
	{
		saleNumber = sn;
	}
	
	/**
	 * Set the desired virtual lane number. A sale is accepted only if it
	 * has at least one vehicle group with the given virtual lane number.
	 * Note that a value of <code>0</code> set here will instruct us to
	 * ignore this filter, and it's not supported that a number smaller
	 * than <code>0</code> set here.
	 * 
	 * @param vln
	 *  A certain virtual ln number.
	 */
	public void setVirtualLane(int vln)
	{
		vLaneNo = vln;
	}
	
	/**
	 * Set the desired actual lane number. A sale is accepted only if
	 * it has a vehicle group at that lane. Note that a value of
	 * <code>0</code> set here will instruct to ignore this
	 * criteria, and we don't support that a number smaller than
	 * <code>0</code> passed as the parameter.
	 * 
	 * @param aln
	 *  A certain actual ln number.
	 */
	public void setActualLane(int aln)
	{
		aLaneNo = aln;
	}
	
	/**
	 * Accept or reject <code>Sale</code> objects by taking
	 * into consideration of this filter and its features.
	 * 
	 * @param s
	 *  A <code>Sale</code> object to test    
	 * 
	 * @return
	 *  	<code>true</code> if the specified </code>Sale</code> satisfies the criteria
	 *  <code>false</code> otherwise
	 */
	public boolean accept(Sale s)
	{
		// The base criteria come first. Each later check runs only while status is still true.
		boolean status = super.accept(s);
		if ( status && saleNumber != 0 )
		{
			try
			{
				status = status && 
						Keys.getSaleNumber(s) == saleNumber;
			}
			catch ( ClassCastException cce )
			{
				// A ClassCastException while reading the sale number rejects the sale.
				return false;
			}
		}
		if ( status && aLaneNo != 0 )
		{
			try
			{
				// The lane checks require an AuctionSale. When either lane number is set, any
				// other Sale type is rejected through the caught ClassCastException.
				AuctionSale aSale = (AuctionSale)s;
				status = status && aSale.getFirstVehicleGroup(aLaneNo)!=null;
			}
			catch ( ClassCastException cce )
			{
				return false;
			}
		}
		if ( status && vLaneNo != 0 )
		{
			try
			{
				AuctionSale aSale = (AuctionSale)s;
				List<VehicleGroup> vGroups = aSale.getVehicleGroups(
						new VehicleGroupFilter(null, 0, vLaneNo));
				// A null or empty group list rejects the sale.
				if ( vGroups != null && vGroups.size() > 0 )
				{
					status = status && true;
				}
				else
				{
					status = false;
				}
			}
			catch ( ClassCastException cce )
			{
				return false;
			}
		}
		
		// The date is compared with CalendarUtils.dayEquals only when a date was supplied.
		if (status && saleDate != null) {
			status = status && CalendarUtils.dayEquals(saleDate, s.getSaleDate());
		}
		
		return status;
	}
}
