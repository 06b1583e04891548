package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;

import java.io.Serializable;

/**
 * Represents information about a dealer.  NOTE: represents
 * information that is NOT client profile information.
 */
public class DealerInfo extends BusinessObject implements Serializable
{

  private String code;
  /**
   * The dealer number is reached through getKey and setKey, not through a getNumber accessor.
   */
  private DealerNumber number;
  /**
   * This starts at 0 until set.
   */
  private int signerNumber;
  private String name;
  private String address;
  private String address2;
  private String city;
  private String state;
  private String country;
  private String phoneNumber;
  private String faxNumber;
  private String zip;
  private String email;
  /**
   * This starts empty, and setWebsite maps null to "", so getWebsite never returns null.
   */
  private String website = "";
  /**
   * A dealer counts as authorized until setAuthorized(false) is called.
   */
  private boolean authorized = true;
  /**
   * Unlike website, the other strings start null, and their setters store null as given.
   */
  private String auctionID;
  
  
  /**
   * @return the auction ID
   */
  public String getAuctionID()
  {
  	return auctionID;
  }
  
  /**
   * @param auctionID the auctionID to set
   */
  public void setAuctionID(String auctionID)
  {
  	this.auctionID = auctionID;
  }
  
  /**
   * Returns the fax number
   *
   * @return string fax number
   */
  public String getFaxNumber()
  {
    return faxNumber;
  }

  /**
   * sets the fax number
   *
   * @param aFaxNumber the fax number to set
   */
  public void setFaxNumber(String aFaxNumber)
  {
    faxNumber = aFaxNumber;
  }

  /**
   * Returns the phone number
   *
   * @return string the phone number
   */
  public String getPhoneNumber()
  {
    return phoneNumber;
  }

  /**
   * Sets the phone number
   *
   * @param aPhoneNumber the phone number to set
   */
  public void setPhoneNumber(String aPhoneNumber)
  {
    phoneNumber = aPhoneNumber;
  }

  public String getZip()
  {
    return zip;
  }

  public void setZip(String aZip)
  {
    zip = aZip;
  }

//**************************************************************************
// CLASS METHODS
//**************************************************************************

  protected DataError doValidate()
  {
    // No field is checked; a DealerInfo with a null name or key passes.
    return null;
  }


  /**
  * Gets address for the dealer this object represents.
  */
  public String getAddress()
  {
    return address;
  }

  /**
  * Gets address2 for the dealer this object represents.
  */
  public String getAddress2()
  {
    return address2;
  }

  /**
  * Sets address2 for the dealer this object represents.
  */
  public void setAddress2(String anAddress)
  {
    address2 = anAddress;
  }

  /**
  * Gets city for the dealer this object represents.
  */
  public String getCity()
  {
    return city;
  }

  /**
  * Gets code for the dealer this object represents.
  */
  public String getCode()
  {
    return code;
  }

  /**
  * Gets name for the dealer this object represents.
  */
  public String getName()
  {
    return name;
  }

  /**
  * Gets key for the dealer this object represents.
  */
  public DealerNumber getKey()
  {
    return number;
  }

  /**
  * Gets country the dealer this object represents.
  */
  public String getCountry()
  {
    return country;
  }

  /**
  * Gets signer number for the dealer this object represents.
  */
  public int getSignerNumber()
  {
    return signerNumber;
  }

  /**
  * Gets state for the dealer this object represents.
  */
  public String getState()
  {
    return state;
  }

  /**
  * Sets address for the dealer this object represents.
  */
  public void setAddress(String anAddress)
  {
    address = anAddress;
  }

  /**
  * Sets city for the dealer this object represents.
  */
  public void setCity(String aCity)
  {
    city = aCity;
  }

  /**
  * Sets code for the dealer this object represents.
  */
  public void setCode(String aCode)
  {
    code = aCode;
  }

  /**
  * Sets name for the dealer this object represents.
  */
  public void setName(String aName)
  {
    name = aName;
  }

  /**
  * Sets key for the dealer this object represents.
  */
  public void setKey(DealerNumber dealerNumber)
  {
    number = dealerNumber;
  }

  /**
  * Sets country for the dealer this object represents.
  */
  public void setCountry(String aCountry)
  {
    country = aCountry;
  }

  /**
  * Sets signer number for the dealer this object represents.
  */
  public void setSignerNumber(int aSignerNumber)
  {
    signerNumber = aSignerNumber;
  }

  /**
  * Sets state for the dealer this object represents.
  */
  public void setState(String aState)
  {
    state = aState;
  }


  /**
  * Returns the email
  *
  * @return string the email
  */
  public String getEmail()
  {
    return email;
  }

  /**
  * Sets the email
  *
  * @param anEmail the email to set
  */
  public void setEmail(String anEmail)
  {
    email = anEmail;
  }

  /**
  * Gets website for the dealer this object represents.
  */
  public String getWebsite()
  {
    return website;
  }

  /**
  * Sets website for the dealer this object represents.
  */
  public void setWebsite(String aWebsite)
  {
    // Turning null into "" keeps the never-null rule for website, so callers can append or compare
    // it without a null check.
    if (aWebsite == null)
      website = "";
    else
      website = aWebsite;
  }

  public void setAuthorized(boolean authorized)
  {
    this.authorized = authorized;
  }

  public boolean isAuthorized()
  {
    return authorized;
  }
}
