package com.seldabex.simulcast.core.filter;

import com.seldabex.simulcast.core.Sale;
import com.seldabex.simulcast.core.SaleKey;
import com.seldabex.simulcast.utilities.CalendarUtils;
import com.seldabex.simulcast.utilities.SystemDate;

import java.util.Date;

/**
 * This type of <code>SaleFilter</code> filters sales
 * based on sale date and calculating from current date
 * <p>
 * For example, you could have a sale filter that
 * includes only sales that occur to-day or this week.
 * 
 *
 * @see SaleFilter
 */
public class SaleDateFilter extends SaleFilter
{
	/**
	 * Any mode other than these constants makes accept always return false, since status starts
	 * false and the switch has no default.
	 */
	public static final int ALL = 0;
	public static final int TODAY = 1;
	public static final int THIS_WEEK = 2;
	public static final int NEXT_7_DAYS = 3;
	public static final int WITHIN_29_DAYS = 4;
	public static final int SPECIFIC_DATE = 5;
	
	private int dateMode;
	private Date specificDate;
	
	/**
	 * Creates new SaleDateFilter with TODAY date mode
	 * <code>TODAY</code>
	 * 
	 */
	public SaleDateFilter() 
	{
		this(TODAY);
	}
	
	/**
	 * Create new SaleDateFilter with date mode specified
	 * 
	 *  @param filterMode
	 *  The int representing the mode of filtering
	 *  
	 */
	public SaleDateFilter(int filterMode) 
	{
		// The cast picks SaleFilter(String) over SaleFilter(SaleKey), which a bare null would make
		// ambiguous. A null auction id skips that check.
		super((String)null);
		dateMode = filterMode;
	}
	/**
	 * Create new SaleDateFilter with auction ID and date mode
	 * 
	 * @param urn
	 *  The Id of the auction session.
	 * 
	 * @param filterMode
	 *  The int representing the mode of filtering
	 */
	public SaleDateFilter(String urn, int filterMode) 
	{
		super(urn);
		dateMode = filterMode;
	}
	
	/**
	 * Create new SaleDateFilter with date mode and specific day
	 * 
	 *  @param filterMode
	 *  The int representing the mode of filtering
	 *  
	 *  @param specDate
	 *  specific date to be set for SPECIFIC_DATE filter mode
	 *  
	 */
	public SaleDateFilter(int filterMode, Date specDate)
	{
		super((String)null);
		dateMode = filterMode;
		specificDate = specDate;
	}
	
	/**
	 * Create new SaleDateFilter with auction ID and date mode
	 * and specific date
	 * 
	 * @param auctionId
	 * auction ID to map the sales
	 * 
	 *  @param filterMode
	 *  The int representing the mode of filtering
	 *  
	 *  @param specDate
	 *  specific date to be set for SPECIFIC_DATE filter mode
	 *  
	 */
	public SaleDateFilter(String auctionId, int filterMode, Date specDate)
	{
		super(auctionId);
		dateMode = filterMode;
		specificDate = specDate;
	}
	
	/**
	 *  Creates new SaleFilter by conforming a set of sales
	 *  with the specified auction Id and SaleKey.
	 *  
	 *  @param urn
	 *  The Id of the auction session.
	 *  
	 *  @param saleKey
	 *  The SaleKey object
	 *  
	 *  @see SaleKey
	 *  
	 *  @deprecated
	 */
	@Deprecated
	public SaleDateFilter(String urn, SaleKey saleKey)
	{
		// dateMode keeps its default of 0 here, which is ALL. Only the base auction and key
		// criteria then apply.
		super(urn, saleKey);
	}
	
	/**
	 * Set the specific date for SPECIFIC_DATE filter mode
	 * @param specDate
	 */
	public void setSpecificDate(Date specDate)
	{
		specificDate = specDate;
	}
	
	/**
	 * Set the filterMode
	 */
	public void setFilterMode(int filterMode)
	{
		dateMode = filterMode;
	}
	
	public int getFilterMode()
	{
		return dateMode;
	}
	
	public Date getSpecificDate()
	{
		return specificDate;
	}
	
	/**
	 * Filter the sales based on passed filter mode
	 * 
	 * @param sale
	 * The sale to test
	 * @return
	 * the boolean status
	 */
	public boolean accept(Sale sale)
	{
		// The base criteria (today flag, auction id, sale key) must pass before the date mode is
		// considered.
		if (!super.accept(sale))
		{
			return false;
		}
		
		boolean status = false;
		
		switch ( dateMode ) 
		{
    		case ALL:
    			status = true;
    			break;
    		case TODAY:
    			status = sale.isToday();
    			break;
    		case THIS_WEEK:
    			// The week is taken from SystemDate, not from the sale's own date.
    			status = CalendarUtils.isDayInWeek(SystemDate.get(), sale.getSaleDate());
    			break;
    		case NEXT_7_DAYS:
    			// This mode passes 6 as the day count, while WITHIN_29_DAYS passes 29.
    			status = CalendarUtils.isDayWithInNDays(sale.getSaleDate(), 6);
    			break;
    		case WITHIN_29_DAYS:
    			status = CalendarUtils.isDayWithInNDays(sale.getSaleDate(), 29);
    			break;
    		case SPECIFIC_DATE:
    			// SPECIFIC_DATE with no date set behaves like TODAY.
    			if ( specificDate == null ) 
    				status = sale.isToday();
    			else
    				status = CalendarUtils.dayEquals(sale.getSaleDate(), specificDate);
    			break;
		}
		
		return status;
	}
}
