package com.seldabex.simulcast.core;

import com.seldabex.simulcast.utilities.Utility;

import java.io.Serializable;

/**
 * Name and location of a bidder. The name fields and state pass through Utility.ensureNotNull.
 * Address, country and contact fields start null and are stored as given.
 */
public class BidderInfo
	extends BusinessObject
	implements Serializable
{
	private String firstName;
	private String lastName;
	private String dealerName; //aka business name
	private String address1;
	private String address2;
	private String city;
	private String state; //aka region
	private String country;
	private String zip;
	private String phone;
	private String fax;


	/**
	 * Default constructr
	 */
	public BidderInfo()
	{
		this(null, null, null, null);
	}


	/**
	 * Creates a bidder information object.
	 *
	 * @param aFirstName
	 *          the first name of the bidder (possibly null).
	 * @param aLastName
	 *          the last name of the bidder (possibly null).
	 * @param aDealerName
	 *          the dealer name of the bidder (possibly null).
	 * @param aState
	 *          the state of the bidder (possibly null), which is a two character code in the United States.
	 */
	public BidderInfo(String aFirstName, String aLastName, String aDealerName, String aState)
	{
		this.firstName = Utility.ensureNotNull(aFirstName);
		this.lastName = Utility.ensureNotNull(aLastName);
		this.dealerName = Utility.ensureNotNull(aDealerName);
		this.address1 = null;
		this.address2 = null;
		this.city = null;
		this.state = Utility.ensureNotNull(aState);
		this.country = null;
		this.zip = null;
		this.phone = null;
		this.fax = null;
	}


	public String getFirstName()
	{
		return firstName;
	}


	/**
	 * A new instance on each call, so a caller changing it affects no other caller.
	 */
	public static BidderInfo getNullInstance()
	{
		return new BidderInfo("Unknown", "Unknown", "Unknown", "NA");
	}


	public static BidderInfo getLookerInstance()
	{
		// The last name is empty, not "Looker".
		return new BidderInfo("Looker", "", "Looker", "NA");
	}


	public void setFirstName(String aFirstName)
	{
		this.firstName = Utility.ensureNotNull(aFirstName);
	}


	public String getLastName()
	{
		return lastName;
	}


	public String getState()
	{
		return state;
	}


	public void setLastName(String aLastName)
	{
		this.lastName = Utility.ensureNotNull(aLastName);
	}


	public String getDealerName()
	{
		return dealerName;
	}


	public void setDealerName(String aDealer)
	{
		this.dealerName = Utility.ensureNotNull(aDealer);
	}


	public void setState(String aState)
	{
		// Unlike the constructor and the other name setters, this stores the value without
		// ensureNotNull, so a null can be stored.
		this.state = aState;
	}


	@Override
	protected BusinessObject.DataError doValidate()
	{
		// No rules, so the object is valid whenever validation is enabled.
		return null;
	}

	public String getAddress1()
	{
		return address1;
	}

	public String getAddress2()
	{
		return address2;
	}

	public String getCity()
	{
		return city;
	}

	public String getFax()
	{
		return fax;
	}

	public String getPhone()
	{
		return phone;
	}

	public String getZip()
	{
		return zip;
	}

	public void setAddress1(String newAddress1)
	{
		address1 = newAddress1;
	}

	public void setAddress2(String newAddress2)
	{
		address2 = newAddress2;
	}

	public void setCity(String newCity)
	{
		city = newCity;
	}

	public void setFax(String newFax)
	{
		fax = newFax;
	}

	public void setPhone(String newPhone)
	{
		phone = newPhone;
	}

	public void setZip(String newZip)
	{
		zip = newZip;
	}

	public String getCountry()
	{
		return country;
	}

	public void setCountry(String newCountry)
	{
		country = newCountry;
	}

}
