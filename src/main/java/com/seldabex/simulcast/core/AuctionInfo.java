package com.seldabex.simulcast.core;

import com.seldabex.simulcast.lang.Address;
import com.seldabex.simulcast.lang.Facility;
import com.seldabex.simulcast.utilities.PhoneNumber;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A class representing a (sub)Auction. An {@code AuctionInfo} can have information about
 * the particular auction it represents, including its ID, short and full name, two
 * {@code Address} objects, and both a phone number and fax number.
 * 
 */
public class AuctionInfo extends BusinessObject implements Serializable, Facility {

	/**
	 * Shared by setConvertedOn. SimpleDateFormat is lenient by default, so a month of 13 rolls
	 * into January of the next year instead of failing. Dates are parsed in the JVM's default time
	 * zone, not the auction's.
	 */
	private static final DateFormat MM_DD_YYYY = new SimpleDateFormat("MM/dd/yyyy");

  private String id;
	private String name, shortName;
	private Address mailing, physical;
	private String phone, fax;
	private boolean seldabexOwned;
  private TimeZone timezone;
  private Locale prefLocale;
	private boolean auctionConverted;
  private Date convertedDate;
  private String region;

  public AuctionInfo() {
    // The name is left null here, while the short name, phone and fax start as "".
    this(null);
  }
	
	/**
	 * Constructs a new {@code AuctionInfo} with nothing set except the necessary addresses,
	 * empty short name, phone and fax, and the given name.
	 */
	public AuctionInfo(String anAuctionName) {
		setName(anAuctionName);
		shortName = "";
		phone  = "";
		fax = "";
		// Both addresses are created up front, so the getters return non-null until a null is set.
		mailing  = new Address(1);
		physical = new Address(0);
	}

  /**
   * Returns the auction ID.
   *
   * @return The auction ID.
   */
  public String getAuctionId() {
      return id;
  }
	
	/** Sets the auction ID
	 * @param id The auction ID
	 */
	public void setAuctionId(String id) {
		this.id = id;
	}
  
  /** Return the name of this AuctionInfo
   * @return The name for this AuctionInfo
   */
  public String getName() {
    return name;
  }

  /** Sets the name of this AuctionInfo
   */
  public void setName(String s) {
    name = s;
  }

  /** Return the short name for this AuctionInfo
   * @return The short name for this AuctionInfo
   */
  public String getShortName() {
    return shortName;
  }

  /** Set the short name for this AuctionInfo
   * @param s The short name to give this AuctionInfo
   */
  public void setShortName(String s) {
    shortName = s;
  }

  /** Get the mailing address.
   * @return The mailing address for this AuctionInfo.
   */
  public Address getMailingAddress() {
    return mailing;
  }

  /** Set the mailing address for this object.
   * @param anAddress The Address to send correspondence to
   */
  public void setMailingAddress(Address anAddress) {
    mailing = anAddress;
  }

  /** Get the physical address.
   * @return The physical address for this AuctionInfo.
   */
  public Address getPhysicalAddress() {
    return physical;
  }

  /** The address of the facility is its physical address. */
  public Address getAddress() {
    // Facility's address is the physical address, the same object that getPhysicalAddress returns.
    return physical;
  }

  /** Set the physical address for this object.
   * @param anAddress The Address this AuctionInfo lives at
   */
  public void setPhysicalAddress(Address anAddress) {
    physical = anAddress;
  }

  /** Get the phone number
   * @return The phone number as a String
   */
  public String getPhone() {
    return phone;
  }

  /** Set the phone number.
   * @param aPhone The phone number as a String.  Should contain only numbers.
   */
  public void setPhone(String aPhone) {
    phone = aPhone;
  }

  /** Get the phone number as a {@code PhoneNumber}.
   * @return The phone number as a PhoneNumber
   */
  public PhoneNumber getPhoneNumber() {
    // Builds a new PhoneNumber from the current phone string on every call.
    return new PhoneNumber(getPhone());
  }

  /** Get the fax number
   * @return The fax number as a String
   */
  public String getFax() {
    return fax;
  }

  /** Set the fax number.
   * @param aFax The fax number to associate with this bxo.
   */
  public void setFax(String aFax) {
    fax = aFax;
  }

  /** Get the fax number as a {@code PhoneNumber}.
   * @return The fax number as a PhoneNumber.
   */
  public PhoneNumber getFaxNumber() {
    return new PhoneNumber(getFax());
  }

	/**
	 * Method to query whether AuctionInfo is Seldabex owned.
	 *
	 * @return Returns true if Seldabex owned, false otherwise.
	 */
	public boolean isSeldabexOwned() {
		return seldabexOwned;
	}

	/**
	 * Setting method for whether AuctionInfo is Seldabex owned.
	 *
	 * @param	seldabexOwned	A boolean indicating if auction is Mahneim owned.
	 */
	public void setSeldabexOwned(boolean seldabexOwned) {
		this.seldabexOwned = seldabexOwned;
	}

	/**
	 * Returns the time zone of the auction.
	 * @return The time zone for the auction.  Defaults to US/Eastern if null.
	 */
	public TimeZone getTimeZone() {
		// The stored field stays null; only the returned value falls back to US/Eastern.
		return (timezone == null) ? TimeZone.getTimeZone("US/Eastern") : timezone;
	}

	/**
	 * Sets the time zone of the auction.
	 * @param timezone The auction's time zone.
	 */
	public void setTimeZone(TimeZone timezone) {
		this.timezone = timezone;
	}

	/** Set the default locale for the auction.
 	 * @param prefLocale The prefeered locale of the auction.
   */
	public void setPreferredLocale(Locale prefLocale) {
		this.prefLocale = prefLocale;
	}

	/**
	 * Returns the Locale of the auction.
	 * @return The locale of the auction
	 */
	public Locale getPreferredLocale() {
		return prefLocale;
	}

	/**
	 * Returns the flag indicating the auction has been converted.
	 * @return The flag
	 */
	public boolean isAuctionConverted() {
		return auctionConverted;
	}

	/**
	 * Set the flag indicating the auction has been converted
	 * to the new system.
	 * @param auctionConverted The flag.
	 */
	public void isAuctionConverted(boolean auctionConverted) {
		// This boolean-argument overload of isAuctionConverted is the setter.
		this.auctionConverted = auctionConverted;
	}

	/**
	 * Gets the date the auction was converted to the new system.
	 * @return Converted date.
	 */
  public Date getConvertedOn() {
    return convertedDate;
  }

	/**
	 * Sets the date the auction was converted in the form MM/dd/yyyy
	 * @param convertedDateStr The converted date.
	 */
  public void setConvertedOn(String convertedDateStr) {
    try {
      // A string that does not parse is rethrown unchecked, with the input text in the message,
      // and the stored date is left unchanged.
      this.convertedDate = MM_DD_YYYY.parse(convertedDateStr);
    } catch (ParseException ex) {
			throw new RuntimeException(String.format(
					"Couldn't convert string [%s] to date object.",
					convertedDateStr), ex);
    }
  }

  /**
   * @return the region
   */
  public String getRegion() {
    return region;
  }

  /**
   * @param region the region to set
   */
  public void setRegion(String region) {
    this.region = region;
  }

  /**
	 * A null validation method.
	 *
	 * @return Returns a {@code null} value.
	 */
	protected DataError doValidate() {
		return null;
	}
}
