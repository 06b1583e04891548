/*
 * Identifies a sale by auction id, sale key and sale year, and also carries a sale date. Getters
 * assert through Utility that their field is set or valid, and setters reject null or invalid
 * input the same way. doValidate reports the first missing piece it finds. Equality and hashing
 * use auction id, sale key and year; the date takes part in neither.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.utilities.CalendarUtils;
import com.seldabex.simulcast.utilities.SystemDate;
import com.seldabex.simulcast.utilities.Utility;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class Sale extends BusinessObject implements Serializable {

  protected SaleKey key;
  private String auctionId;
  private Date saleDate;
  private int saleYear;

  public Sale() {
    // Leaves the auction id null, so getAuctionId, hashCode and equals hit their assertions until
    // setAuctionId has been called.
    this(null, KeyFactory.getInstance().getDefaultSaleKey(), -1);
  }

  public Sale(String anAuctionId, SaleKey aSaleNumber) {
    this(anAuctionId, aSaleNumber, -1);
  }

  /**
   * The date is always taken from SystemDate at construction. A non-positive year, such as the -1
   * passed by the shorter constructors, is replaced by that date's calendar year.
   */
  public Sale(String anAuctionId, SaleKey aSaleKey, int aSaleYear) {
    auctionId = anAuctionId;
    key = aSaleKey;
    saleDate = SystemDate.get();
    if (aSaleYear > 0) {
      saleYear = aSaleYear;
    }
    else {
      Calendar cal = CalendarUtils.toCalendar(saleDate);
      saleYear = cal.get(Calendar.YEAR);
    }
  }
  
  /**
   * The year always follows the given date's calendar year; no separate year can be passed here.
   */
  public Sale(String auctionId, SaleKey aSaleKey, Date saleDate) {
    this.auctionId = auctionId;
    this.key = aSaleKey;
    this.saleDate = saleDate;
    Calendar cal = CalendarUtils.toCalendar(saleDate);
    this.saleYear = cal.get(Calendar.YEAR);
  }


  public String getAuctionId() {
    Utility.accessorAssertNotNull(auctionId, "auctionId");
    return auctionId;
  }

  public void setAuctionId(String anAuctionId) {
    Utility.assertNotNull(anAuctionId, "auctionId");
    auctionId = anAuctionId;
  }

  public SaleKey getSaleKey() {
    Utility.accessorAssertTrue(key.isValid(), "saleNumber not set");
    return key;
  }
  
  public void setSaleKey(SaleKey newKey) {
    Utility.assertTrue(newKey.isValid(), "Invalid saleNumber");
    key = newKey;
  }
  
  public SaleKey getSaleNumber() {
    return getSaleKey();
  }
  
  public void setSaleNumber(SaleKey newKey) {
    setSaleKey(newKey);
  }
  
  public int getSaleYear() {
    return saleYear;
  }

  public void setSaleYear(int aSaleYear) {
    Utility.assertTrue(aSaleYear > 0, "Invalid saleYear");
    saleYear = aSaleYear;
  }

  public Date getSaleDate() {
    Utility.accessorAssertNotNull(saleDate, "saleDate");
    return saleDate;
  }

  public void setSaleDate(Date aDate) {
    Utility.assertNotNull(aDate, "saleDate");
    saleDate = aDate;
  }

  /**
   * Compares by calendar day against SystemDate, so a sale dated later on the same day still
   * counts as today.
   */
  public boolean isToday() {
   return CalendarUtils.dayEquals(SystemDate.get(),getSaleDate());
  }

  //{{{ hashCode() method
  public int hashCode() {
    // Adds the three parts; equal sales give equal sums because equals compares exactly these
    // three values.
    return getAuctionId().hashCode() +
           getSaleYear() +
           getSaleKey().hashCode();
  }
  //}}}
  
  //{{{ equals() method
  public boolean equals(Object obj) {
    // BusinessObject.equals is consulted first; when it returns true the field comparison is
    // skipped.
    if (super.equals(obj)) {
      return true;
    }
    else if (!(obj instanceof Sale)) {
      return false;
    }
    else {
      Sale sale = (Sale)obj;

      return getAuctionId().equals(sale.getAuctionId()) &&
             eq(getSaleKey(), sale.getSaleKey()) &&
             getSaleYear() == sale.getSaleYear();
    }
  } 
  //}}}
  
  protected DataError doValidate() {
    DataError error = null;
  
    // Checks run in order and only the first failure is reported, so a sale with both a null
    // auction id and an invalid key yields only the auction id message.
    if (auctionId == null) {
      error = new DataError("auctionId cannot be null.");
    }
    else if (!key.isValid()) {
      error = new DataError("saleKey can set.");
    }
    else if (saleDate == null) {
      error = new DataError("saleDate cannot be null.");
    }

    return error;
  }
  
  // value equality, not identity
  private boolean eq(Object x, Object y) {
    // The identity test also covers both values being null; otherwise the left value's equals
    // decides.
    return (x == y) || (x != null && x.equals(y));
  }
  
}
