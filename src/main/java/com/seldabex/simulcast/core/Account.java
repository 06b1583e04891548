package com.seldabex.simulcast.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a business account, which generally has an associated 
 * {@link com.seldabex.simulcast.core.AccountRep}.
 */
public class Account extends BusinessObject implements Comparable<Account>, Cloneable {
  private String accountGuid;
  private int autotecId;
	private List<Integer> nationalAccountIds;
	private String name;
	private String displayName;
	private boolean buy;
	private boolean sell;
	private String address;
  private String address2;
  private String city;
  private String state;
  private String country;
  private String zip;
  private String phoneNumber;
  private String faxNumber;

  public Account(String name) {
    this.name = name;
    // Names over 25 characters are cut to their first 22 plus "...", so a 30-character name
    // displays as 25 characters. A null name throws here.
    if (name.length() > 25) {
      this.displayName = name.substring(0,22) + "...";
    } else {
      displayName = name;
    }
    this.nationalAccountIds = new ArrayList<Integer>();
  }
  
  public void setAccountGuid(String accountguid) {
    this.accountGuid = accountguid;
  }
  
  public String getAccountGuid() {
    return accountGuid;
  }
  
  public void setAutotecId(int id) {
    this.autotecId = id;
  } 

  public int getAutotecId() {
    return autotecId;
  }
  
  /**
   * Adds the given {@code nationalAccount} to the list of national account IDs for this {@code Account}
   * if it is not already present.
   * @param nationalAccount The account ID to add
   */
  public void addNationalAccountId(int nationalAccount) {
    // An ID already in the list is ignored, so the list holds no duplicates.
    if (!nationalAccountIds.contains(nationalAccount)) {
      nationalAccountIds.add(nationalAccount);
    }
  }
  
  /**
   * Returns a {@link List} of all national account IDs for this account.
   * @return A {@code List<Integer>} containing the national account IDs
   */
  public List<Integer> getNationalAccountIds() {
    // This is the live list; changes made by the caller affect this account.
    return nationalAccountIds;
  }

  /**
   * Assigns the given {@code name} 
   * @param name The name of the account
   */
  public void setName(String name) {
    this.name = name;
    // Keeps displayName in step with name using the same 25-character rule as the constructor.
    if (name.length() > 25) {
      this.displayName = name.substring(0,22) + "...";
    } else {
      this.displayName = name;
    }
  }

  /**
   * @return The full name of this account.
   */
  public String getName() {
    return name;
  }

  public String getDisplayName() {
    return displayName;
  }

  /**
   * @return True if this account has auction access.
   */
  public boolean isAuctionAccess() {
    // Only a positive ID counts; the default of zero, or a negative value, means no auction
    // access.
    return autotecId > 0;
  }
  
  /**
   * Returns whether or not this account is authorized to participate in sales.
   * @return True if this account has is authorized.
   */
  public boolean getAuthorized() {
    // Authorization follows the buy flag alone; the sell flag has no effect.
    return buy;
  }

  /**
   * Returns true if the account is authorized as a buyer
   */
  public boolean canBuy() {
    return buy;
  }

  /**
   * Set capability for an account to be a buyer
   */
  public void setBuy(boolean canBuy) {
    this.buy = canBuy;
  }

  /**
   * Returns true if the account is authorized as a seller
   */
  public boolean canSell() {
    return sell;
  }

  /**
   * Set capability for an account to be a seller
   */
  public void setSell(boolean canSell) {
    this.sell = canSell;
  }

  public String getAddress() {
    return address;
  }

  public String getAddress2() {
    return address2;
  }

  public String getCity() {
    return city;
  }

  public String getState() {
    return state;
  }

  public String getCountry() {
    return country;
  }

  public String getZip() {
    return zip;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getFaxNumber() {
    return faxNumber;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAddress2(String address2) {
    this.address2 = address2;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setZip(String zip) {
    this.zip = zip;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setFaxNumber(String faxNumber) {
    this.faxNumber = faxNumber;
  }

  /**
   * @return A null value.
   */
  protected DataError doValidate() {
    return null;
  }

  /**
   * Determines if two account objects are equal. To be equal,
   * all attributes of the accounts must be equal.
   * @param obj The object to determine equality against.
   * @return True if all attributes match on both objects, false otherwise.
   */
  public boolean equals(Object obj) {
    if(this == obj) {
      return true;
    }
    if(!(obj instanceof Account)) {
      return false;
    }

    Account other = (Account) obj;

    // Name
    if(isDifferent(name, other.name)) {
      return false;
    }
                                                                
    // Buying Address                                                                
    if(isDifferent(address, other.address)) {
      return false;
    }
    
    /** Buying Address 2 */
    if(isDifferent(address2, other.address2)) {
      return false;
    }
    
    /** City */
    if(isDifferent(city, other.city)) {
      return false;
    }
        
    /** State */
    if(isDifferent(state, other.state)) {
      return false;
    }
    
    /** Zip code */
    if(isDifferent(zip, other.zip)) {
      return false;
    }
    
    /** Country */
    if(isDifferent(country, other.country)) {
      return false;
    }
    
    /** Phone Number */
    if(isDifferent(phoneNumber, other.phoneNumber)) {
      return false;
    }
    
    /** Fax Number */
    if(isDifferent(faxNumber, other.faxNumber)) {
      return false;
    }
    
    // Account Guid
    if(isDifferent(accountGuid, other.accountGuid)) {
      return false;
    }
    
    // Autotec ID
    if(isDifferent(autotecId, other.autotecId)) {
      return false;
    }

    // Buy    
    if(buy != other.buy) {
      return false;
    }

    // Sell    
    if(sell != other.sell) {
      return false;
    }

    return true;
  }

  private boolean isDifferent(Object obj1, Object obj2) {
    // Two nulls count as the same; null against a non-null value counts as different.
    boolean different = true;
    if(obj1 != null) {
      if(obj1.equals(obj2)) {
        different = false;
      }
    }
    else {
      if(obj2 == null) {
        different = false;
      }
    }

    return different;
  }

  /**
   * Generates a hash code from the same fields that {@link #equals(Object)} compares.
   * @return hash code number generated from the class name and the compared fields
   */

  public int hashCode() {
    // Sums the hashes of the same fields equals compares, so equal accounts always hash equally.
    // Overflow simply wraps around.
    int hash = getClass().getName().hashCode();

    hash = hash + objHash(name);

    
    hash = hash + objHash(address);

    
    hash = hash + objHash(address2);
    
    
    hash = hash + objHash(city);
        
    
    hash = hash + objHash(state);
    
    
    hash = hash + objHash(zip);
    
    
    hash = hash + objHash(country);
    
    
    hash = hash + objHash(phoneNumber);
    
    
    hash = hash + objHash(faxNumber);

    hash = hash + objHash(accountGuid);
    
    hash = hash + objHash(autotecId);
    
    hash = hash + objHash(buy);
    
    hash = hash + objHash(sell);
    
    return hash;
  }

  private int objHash(Object obj) {
    return (obj !=null)?obj.hashCode():0;
  }

  /**
   * @see java.lang.Comparable#compareTo(Object)
   * @param acc Account to be compared
   * @return 0 if equal; otherwise buying accounts sort first, then by descending autotec ID.
   */
  public int compareTo(Account acc) {
    // Buying accounts sort before non-buying ones. Within the same group, the higher autotec ID
    // comes first: with IDs 10 and 20, comparing the 10 account to the 20 account gives 20 - 10 =
    // 10, so the 20 account sorts first.
    if (equals(acc) ) {
      return 0;
    } else if (canBuy()) {
      return acc.canBuy() ? acc.getAutotecId() - this.getAutotecId() : -1;
    } else if (acc.canBuy()) {
        return 1;
    } else {
      return acc.getAutotecId() - this.getAutotecId();
    }
  }
  
  public Account clone() {
    // Built through the constructor, so displayName is recomputed from name. Strings are shared,
    // but nationalAccountIds is copied into the clone's own list, so later changes to one list do
    // not reach the other.
    Account newAccount = new Account(this.name);
    newAccount.accountGuid = this.accountGuid;
    newAccount.autotecId = this.autotecId;
    newAccount.buy = this.buy;
    newAccount.sell = this.sell;
    newAccount.address = this.address;
    newAccount.address2 = this.address2;
    newAccount.city = this.city;
    newAccount.state = this.state;
    newAccount.country = this.country;
    newAccount.zip = this.zip;
    newAccount.phoneNumber = this.phoneNumber;
    newAccount.faxNumber = this.faxNumber;
    newAccount.nationalAccountIds.addAll(this.nationalAccountIds);
    return newAccount;
  }
}
