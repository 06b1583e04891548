package com.seldabex.simulcast.core;

import java.util.Date;
import java.util.Locale;

/**
 * This represents data related to sending a confirmation email
 */
public class ConfirmationEmailData
{
  /**
   * The auction id
   */
  private String auctionId;

  /**
   * The date of the current sale
   */
  private Date saleDate;

  /**
   * The virtual lane number
   */
  private int virtualLane;

  /**
   * The run number
   */
  private int runNumber;

  /**
   * The if kind of sale
   */
  private boolean ifSale;

  /**
   * The html content of the email to send
   */
  private String htmlContent;

  /**
   * The text version of the email to send
   */
  private String textContent;

  /**
   * The locale to use if translating the email
   */
  private Locale locale;


  /**
   * The subject of the email
   */
  private String subject;

  /**
   * Constructor for the ConfirmationEmailData
   *
   * @param aAuctionId the auction id
   * @param aSaleDate the date of the current sale
   * @param aVirtualLane the virtual lane
   * @param aRunNumber the run number
   * @param aIfSale the if sale
   * @param aHtmlContent the html content
   * @param aTextContent the text content
   * @param aLocale the locale to use if translating
   * @param aSubject the subject of the email
   */
  public ConfirmationEmailData(String aAuctionId, Date aSaleDate,
                               int aVirtualLane, int aRunNumber,
                               boolean aIfSale, String aHtmlContent,
                               String aTextContent, Locale aLocale,
                               String aSubject)
  {
    // Everything is stored as passed. The Date is kept by reference, so the caller's later changes
    // to it show up here.
    auctionId = aAuctionId;
    saleDate = aSaleDate;
    virtualLane = aVirtualLane;
    runNumber = aRunNumber;
    ifSale = aIfSale;
    htmlContent = aHtmlContent;
    textContent = aTextContent;
    locale = aLocale;
    subject = aSubject;
  }

  /**
   * Constructor for the ConfirmationEmailData
   */
  public ConfirmationEmailData()
  { 
    // saleDate is set to the moment of construction. Every other field keeps its default: null, 0
    // or false.
    saleDate = new Date();
  }

  /**
   * Returns the auction id
   *
   * @return String the auction id
   */
  public String getAuctionId()
  {
    return auctionId;
  }

  /**
   * Returns the date of the sale
   *
   * @return Date
   */
  public Date getSaleDate()
  {
    // This is the stored Date itself. Changing it alters this object's equals and hashCode
    // results.
    return saleDate;
  }

  /**
   * Returns the virtual lane number
   *
   * @return int the virtual lane number
   */
  public int getVirtualLane()
  {
    return virtualLane;
  }

  /**
   * Returns the run number
   *
   * @return int the run number
   */
  public int getRunNumber()
  {
    return runNumber;
  }

  /**
   * Returns the if sale
   *
   * @return boolean true if its a sale, false if its a no sale
   */
  public boolean isIfSale()
  {
    return ifSale;
  }

  /**
   * Returns the html content
   *
   * @return String the html content
   */
  public String getHtmlContent()
  {
    return htmlContent;
  }

  /**
   * Returns the text content
   *
   * @return String the text content
   */
  public String getTextContent()
  {
    return textContent;
  }

  /**
   * Returns the locale
   *
   * @return Locale the locale
   */
  public Locale getLocale()
  {
    return locale;
  }

  /**
   * Returns the subject
   *
   * @return String the subject
   */
  public String getSubject()
  {
    return subject;
  }

  /**
   * @inheritDoc
   * @see Object#equals(Object)
   */
  public boolean equals(Object o)
  {
    if (this == o) return true;
    // The exact class must match, so an instance of a subclass never equals an instance of this
    // class.
    if (o == null || getClass() != o.getClass()) return false;

    ConfirmationEmailData that = (ConfirmationEmailData) o;

    // Only the sale flag, run, lane, auction id, date and both contents are compared. Two objects
    // that differ only in locale or subject are equal.
    if (ifSale != that.ifSale) return false;
    if (runNumber != that.runNumber) return false;
    if (virtualLane != that.virtualLane) return false;
    if (auctionId != null ? !auctionId.equals(that.auctionId) : that.auctionId != null) return false;
    if (htmlContent != null ? !htmlContent.equals(that.htmlContent) : that.htmlContent != null) return false;
    if (saleDate != null ? !saleDate.equals(that.saleDate) : that.saleDate != null) return false;
    if (textContent != null ? !textContent.equals(that.textContent) : that.textContent != null) return false;

    return true;
  }

  /**
   * @inheritDoc
   * @see Object#hashCode()
   */
  public int hashCode()
  {
    // The same seven fields as in equals, so equal objects always hash alike. A field added to one
    // method must be added to the other.
    int result;
    // A null field contributes 0 to the hash.
    result = (auctionId != null ? auctionId.hashCode() : 0);
    result = 31 * result + (saleDate != null ? saleDate.hashCode() : 0);
    result = 31 * result + virtualLane;
    result = 31 * result + runNumber;
    result = 31 * result + (ifSale ? 1 : 0);
    result = 31 * result + (htmlContent != null ? htmlContent.hashCode() : 0);
    result = 31 * result + (textContent != null ? textContent.hashCode() : 0);
    return result;
  }
}
