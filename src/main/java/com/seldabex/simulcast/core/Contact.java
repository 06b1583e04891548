package com.seldabex.simulcast.core;

import com.seldabex.simulcast.utilities.Utility;

import java.io.Serializable;

/**
 * Represents a contact from an auction
 */
public class Contact extends BusinessObject implements Serializable
{
//**************************************************************************
// INSTANCE VARIABLES
//**************************************************************************

  private String name;
  /**
   * All fields start null, and nothing resets them once set.
   */
  private String phone;
  private String number;
  private String auctionID;
  private String type;
  private String emailAddress;

//**************************************************************************
// CLASS METHODS
//**************************************************************************

  /**
  * Gets a Contact object that represents an invalid value.
  *
  * @return a Contact object that represents an invalid value.
  */
  public static Contact getNullInstance()
  {
    // Each call returns a new Contact with every field null. Two results are never the same
    // object.
    return new Contact();
  }

  /**
  * Validates this object.
  * A Contact is not validated.
  * @return null always.
  */
  protected DataError doValidate()
  {
    // No field is checked; a Contact with every field still null passes.
    return null;
  }

//**************************************************************************
// INSTANCE METHODS
//**************************************************************************

  /**
  * Gets auction ID for this contact.
  */
  public String getAuctionID()
  {
    return auctionID;
  }

  /**
  * Sets auction ID for this contact.
  */
  public void setAuctionID(String auctionID)
  {
    // The value passes through Utility.ensureNotNull before it is stored. Fields that were never
    // set still read null.
    Utility.ensureNotNull(auctionID);
    this.auctionID = auctionID;
  }

  /**
  * Gets email address for this contact.
  */
  public String getEmailAddress()
  {
    return emailAddress;
  }

  /**
  * Sets email address for this contact.
  */
  public void setEmailAddress(String emailAddress)
  {
    Utility.ensureNotNull(emailAddress);
    this.emailAddress = emailAddress;
  }

  /**
  * Gets name for this contact.
  */
  public String getName()
  {
    return name;
  }

  /**
  * Sets name for this contact.
  */
  public void setName(String name)
  {
    Utility.ensureNotNull(name);
    this.name = name;
  }

  /**
  * Gets phone for this contact.
  */
  public String getPhone()
  {
    return phone;
  }

  /**
  * Sets phone for this contact.
  */
  public void setPhone(String phone)
  {
    Utility.ensureNotNull(phone);
    this.phone = phone;
  }

  /**
  * Gets type for this contact.
  */
  public String getType()
  {
    return type;
  }

  /**
  * Sets type for this contact.
  */
  public void setType(String type)
  {
    Utility.ensureNotNull(type);
    this.type = type;
  }

  /**
  * Gets contact number for this contact.
  */
  public String getNumber()
  {
    return number;
  }

  /**
  * Sets contact number for this contact.
  */
  public void setNumber(String number)
  {
    Utility.ensureNotNull(number);
    this.number = number;
  }
}
