package com.seldabex.simulcast.core;

import com.google.common.collect.Lists;
import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.utilities.MiscUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * <p>Represents an account representative.</p>
 *
 */
public class AccountRep extends BusinessObject {
 
  private static final String SIM_REACT_CLIENT = "SimReactClient";
  private int id;
  private String name;
  private String firstName;
  private String lastName;
  private String email;
  private String fax;
  private String cell;
  private String contactGuid;
  private String ipAddress;
  private Login login;
  private AccountType type;
  private boolean looker;
  private boolean guest;
  private String onlineRoleName;
  private Map<Integer,Account> buyAccounts;
  private Map<Integer,Account> sellerAccounts;
  private Account initialDealer;
  private Locale preferredLocale;
  private PurchasePreference purchasePreference;
  /**
   * Starts as an empty, mutable list.
   */
  private List<String> volumeControls = Lists.newArrayList(); // list of active volume controls
  
  /**
   * <p>Represents the names of the role of internet rights of the rep can
   * be SellerApprove, SellerDecline, SellerBid, BuyerBid, BuyerApprove, BuyerReject</p>
   */
  private Map<Integer,Set<String>> accountRoleTypes;

  /**
   * <p>Represents the permitted applications assigned to this account representative</p>
   */
  private Set<String> applicationAccess;

  /**
   * <p>Represents the permitted admin applications assigned to this account representative</p>
   */
  private Set<String> applicationAdminAccess;

  /**
   * The maps start empty and the role name starts as "". applicationAccess and
   * applicationAdminAccess stay null until they are set.
   */
  public AccountRep(){
    buyAccounts = new HashMap<Integer, Account>();
    sellerAccounts = new HashMap<Integer, Account>();
    onlineRoleName = "";
    accountRoleTypes = new HashMap<Integer, Set<String>>();
  }

  /**
   * Returns the UID.
   * @return The UID.
   */
  public int getId() { 
    return id;
  }
  
  /**
   * Accepts a UID value as an integer and sets the UID.
   * @param anId The ID to set.
   */
  public void setId(int anId) {
    id = anId;
  }

  /**
   * Returns the full name of the {@code AccountRep}.
   * @return The full name of the {@code AccountRep}.
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the full name of the {@code AccountRep}, and the first and last names parsed from it.
   */
  public void setName(String name) {
    this.name = name;
    
    // The first and last names are taken from elements 0 and 1 of the parsed result and replace
    // any set earlier. Calling setFirstName or setLastName afterwards overrides the parsed values.
    final String[] names = MiscUtils.parseName(name);    
    setFirstName(names[0]);
    setLastName(names[1]); 
  }

  /**
   * Sets the first name of the {@code AccountRep}.
   */
  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }
  
  /**
   * Returns the first name of the {@code AccountRep}.
   */
  public String getFirstName() {
    return firstName;
  }

  /**
   * Sets the last name of the {@code AccountRep}.
   */
  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  /**
   * Returns the last name of the {@code AccountRep}.
   * @return The last name of the {@code AccountRep}.
   */
  public String getLastName() {
    return lastName;
  }

  /**
   * Returns the email address of the {@code AccountRep}.
   * @return The email address of the {@code AccountRep}.
   */
  public String getEmail() {
    return email;
  }

  /**
   * Sets the email address of the {@code AccountRep}.
   * @param email The email address of the {@code AccountRep}.
   */
  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * Returns the actual login used by this {@code AccountRep}.
   * @return The actual login used by this {@code AccountRep}.
   */
  public Login getLogin() {
    return login;
  }

  /**
   * Sets the actual login used by this {@code AccountRep}.
   * @param login The actual login used by this {@code AccountRep}.
   */
  public void setLogin(Login login) {
    this.login = login;
  }

  /**
   * Returns the {@code AccountType} for this {@code AccountRep}.
   * @return The {@code AccountType} for this {@code AccountRep}.
   */
  public AccountType getType() {
    return type;
  }

  /**
   * Sets the {@code AccountType} for this {@code AccountRep}.
   * @param type The {@code AccountType} for this {@code AccountRep}.
   */
  public void setType(AccountType type) {
    this.type = type;
  }

  /**
   * Returns the mapping from {@code DealerNumber} to {@code Account} value for the accounts for
   * which this {@code AccountRep} can buy.
   * @return The mapping from {@code DealerNumber} to {@code Account} value for the accounts for
   *         which this {@code AccountRep} can buy. 
   */
  public Map<Integer,Account> getBuyAccounts() {
    // This is the live map, keyed by the int value of a DealerNumber. Entries added by callers
    // become part of this rep.
    return buyAccounts;
  }

  /**
   * Returns the account in which this sales {@code AccountRep} belongs based on the given {@code DealerNumber}.
   * @param dealerNumber The dealer number of which you want an account for.
   * @return The account in which this {@code AccountRep} belongs based on the given {@code DealerNumber}.
   */
  public Account getBuyAccount(DealerNumber dealerNumber) {
    // Looks up by dealerNumber.asValue(), so the argument must be non-null. An unknown dealer
    // number gives null.
    return buyAccounts.get(dealerNumber.asValue());
  }

  /**
   * Returns the mapping from {@code DealerNumber} to {@code Account} value for the accounts for which 
   * this {@code AccountRep} can sell.
   * 
   * @return The mapping from {@code DealerNumber} to {@code Account} value for the accounts for which 
   * this {@code AccountRep} can sell.
   */
  public Map<Integer,Account> getSellerAccounts() {
    // This is the live map, with the same keying as the buy accounts.
    return sellerAccounts;
  }

  /**
   * Returns the account in which this sales {@code AccountRep} belongs based on the given {@code DealerNumber}.
   * @param dealerNumber The dealer number of which you want an account for.
   * @return The account in which this {@code AccountRep} belongs based on the given {@code DealerNumber}.
   */
  public Account getSellerAccount(DealerNumber dealerNumber) {
    return sellerAccounts.get(dealerNumber.asValue());
  }  

  /**
   * Returns the {@code Account} for which this {@code AccountRep} initially used. This initial dealer could
   * be used as a first choice when displaying a selectable list of accounts but may not exist in the
   * {@code buyAccounts} or {@code sellerAccounts} lists. 
   * @return The {@code Account} for which this {@code AccountRep} initially used. 
   */
  public Account getInitialDealer() {
    return initialDealer;
  }

  /**
   * Accepts an {@code Account} and sets the value of the initial dealer (see getInitialDealer()).
   * @param initialDealer The {@code Account} to be used as the initial dealer.
   */
  public void setInitialDealer(Account initialDealer) {
    this.initialDealer = initialDealer;
  }

  /**
   * Returns true if this {@code AccountRep} has looker authorization, false otherwise.
   * @return True if this {@code AccountRep} has looker authorization, false otherwise.
   */
  public boolean isLooker() {
    return looker;
  }

  /**
   * Accepts a boolean input, which is used to set looker authorization for
   * this {@code AccountRep}
   * @param looker Use true to set looker authorization and false to remove 
   *  looker authorization
   */
  public void setLooker(boolean looker) {
    this.looker = looker;
  }

  /**
   * Returns a flag indicating this {@code AccountRep} is a guest.
   * @return A flag indicating this {@code AccountRep} is a guest.
   */
  public boolean isGuest() {
    return guest;
  }

  /**
   * Accepts a boolean input, which is used to set guest for
   * this {@code AccountRep}
   * @param guest Use true to set the account rep as a guest.
   */
  public void setGuest(boolean guest) {
    this.guest = guest;
  }
  
  /**
   * @return The fax number for this rep.
   */
  public String getFax() { return fax; }
  
  /**
   * Accepts a String input, which is used to set the fax number for this {@code AccountRep}
   * @param fax The fax number for this rep.
   */
  public void setFax(String fax) { this.fax = fax; }

  /**
   * @return The cell phone number of this rep.
   */
  public String getCellPhone() { return cell; }
  
  /**
   * Accepts a String input, which is used to set cell number number for
   * this {@code AccountRep}
   * @param cell The cell phone number of this rep.
   */
  public void setCellPhone(String cell) { this.cell = cell; }

  /**
   * Accepts a Locale and sets the preferred language/locale of this {@code AccountRep}.
   * @param preferredLocale The preferred language/locale
   */
  public void setPreferredLocale(Locale preferredLocale) {
    this.preferredLocale = preferredLocale;
  }

  /**
   * Returns the Locale to be used for displaying text to the sale rep.
   * @return The user's preferred language/locale
   */
  public Locale getPreferredLocale() {
    return preferredLocale;
  }
  
  /**
   * @return The purchase preference, created with defaults if not yet set
   */
  public PurchasePreference getPurchasePreference() {
    // Created on first use, so this getter never returns null, even after a null is set.
    if (purchasePreference == null) {
      purchasePreference = new PurchasePreference();
    }
    return purchasePreference;
  }

  /**
   * Sets the purchase preference for this {@code AccountRep}
   * @param purchasePreference The purchase preference
   */
  public void setPurchasePreference(PurchasePreference purchasePreference) {
    this.purchasePreference = purchasePreference;
  }
  
  /**
   * @return contact guid for this rep
   */  
  public String getContactGuid() {
    return contactGuid;
  }
  
  /**
   * Accepts an contact guid to set the contact guid for this {@code AccountRep}
   * @param contactGuid The rep's contact guid.
   */
  public void setContactGuid(String contactGuid) {
    this.contactGuid = contactGuid;
  }

  public void setVolumeControls(List<String> volumeControls) {
    // A null argument becomes Collections.emptyList(), which cannot be modified. Any other list is
    // stored as given, without a copy.
    if (volumeControls == null) {
      this.volumeControls = Collections.emptyList();
    } else {
      this.volumeControls = volumeControls;
    }
  }
  
  public List<String> getVolumeControls() {
    return volumeControls;
  }

  /**
   * <p>Returns the role name of the rep of the online auction against which
   * the rep's login is authenticated.</p>
   * @return Role name of the rep of the online auction against which
   * the rep's login is authenticated
   */  
  public String getOnlineRoleName() {
    return onlineRoleName;
  }

  /**
   * <p>Set the role name of the rep of the online auction against which
   * the rep's login is authenticated</p>
   * @param onlineRoleName Role name of the rep of the online auction against which
   * the rep's login is authenticated
   */
  public void setOnlineRoleName(String onlineRoleName) {
    this.onlineRoleName = onlineRoleName;
  }

  /**
   * <p>Returns the names of the internet rights of the rep that can
   * be SellerApprove, SellerDecline, SellerBid, BuyerBid, BuyerApprove, BuyerReject</p>
   *
   * @return  Internet rights of the rep
   */
  public Map<Integer,Set<String>> getAccountRoleTypes() {
    // This is the live map from account ID to role names.
    return accountRoleTypes;
  }

  /**
   * Accepts the AccountRoles types for the Account Id passed as parameter
   * @param accountRolesTypes
   * @param accountId
   */
  public void setAccountRoleTypes(Integer accountId,
                                  Set<String> accountRolesTypes) {
    // A second call for the same account ID replaces the earlier set rather than merging with it.
    accountRoleTypes.put(accountId, accountRolesTypes);
  }

  /**
   * <p>Returns the permitted applications assigned to this account representative</p>
   * @return Set of strings representing the application access
   */
  public Set<String> getApplicationAccess() {
    return applicationAccess;
  }

   /**
   * <p>Sets the permitted applications assigned to this account representative</p>
   * @param applicationAccess Set of strings representing the application access
   */
  public void setApplicationAccess(Set<String> applicationAccess){
    this.applicationAccess = applicationAccess;
  }

  /**
   * <p>Returns the permitted application Admins assigned to this account representative</p>
   * @return Set of strings representing the admin application access
   */
  public Set<String> getApplicationAdminAccess() {
    return applicationAdminAccess;
  }

   /**
   * <p>Set the permitted application Admins assigned to this account representative</p>
   * @param applicationAdminAccess Set of strings representing the application access
   */
  public void setApplicationAdminAccess(Set<String> applicationAdminAccess){
    this.applicationAdminAccess = applicationAdminAccess;
   }

  /**
   * Accepts an IP address to set the client IP address for this {@code AccountRep}
   * @param ipAddress The rep's client IP address
   */
  public void setIpAddress(String ipAddress) {
      this.ipAddress = ipAddress;
  }

  /**
   * Returns the IP address of the {@code AccountRep}'s client.
   */
  public String getIpAddress(){
      return ipAddress;
  }

  /**
   * @return A null value.
   */
  protected DataError doValidate() {
    return null;
  }

    /**
     * @param obj The object to determine equality against.
     * @return True if the two objects are equal (pointing to the same object or 
     * their AccountReps' database IDs are identical)
     */
  public boolean equals(Object obj) {
    // Apart from the superclass match, any two AccountReps with the same id are equal. Two reps
    // whose id was never set both hold 0 and therefore compare equal.
    if (super.equals(obj)) {
      return true;
    } else if (!(obj instanceof AccountRep)) {
      return false;
    }

    AccountRep rep = (AccountRep) obj;

    return (getId() == rep.getId());
  }

  /**
   *
   * @param rep The AccountRep to check this object against
   * @return true if name, email, type, id, looker flag and buy/seller accounts are the same
   */
  public boolean infoMatches(AccountRep rep) {
     // Compares name, email, type, id, looker and both account maps. The maps compare their
     // Account values with Account.equals. First and last names, contact details, login and roles
     // are not compared.
     if (this == rep) return true;
     if (this.name != null ? !this.name.equals(rep.name) : rep.name != null) return false;
     if (this.email != null ? !this.email.equals(rep.email) : rep.email != null) return false;
     if (this.type != null ? !this.type.equals(rep.type) : rep.type != null) return false;
     if (this.id != rep.id) return false;
     if (this.looker != rep.looker) return false;
     if (buyAccounts != null && !buyAccounts.equals(rep.buyAccounts)) {return false;}
     if (sellerAccounts!= null && !sellerAccounts.equals(rep.sellerAccounts)){return false;}
     return true;
   }

}
