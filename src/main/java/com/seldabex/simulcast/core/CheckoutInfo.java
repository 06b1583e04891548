package com.seldabex.simulcast.core;

import com.seldabex.simulcast.utilities.Strings;

import java.io.Serializable;

/**
 * Represents information related to checking out a vehicle.
 */
public class CheckoutInfo extends BusinessObject implements Serializable
{

  private int saleYear;
  private int saleNumber;
  private int virtualLaneNumber;
  private int runNumber;
  /**
   * The bidder number is a long here, while Buyer.getBidderNumber returns an int. Copying from a
   * Buyer widens without loss, but copying back needs a narrowing cast.
   */
  private long bidderNumber;
  private String howPaidCode;
  private String transportation;
  private String modelYear;
  private String make;
  private String model;
  private String color;
  private int mileage;
  private String vin;
  private String invoiceNumber;
  private String saleType;
  private String gatepassPrintStatus;
  /**
   * Amounts are floats. Whole values are exact only up to 16,777,216, and cents are held
   * approximately; 0.10f, for example, is not exactly 0.10.
   */
  private float price;
  private float adjustments;
  private float buyFees;

//**************************************************************************
// CLASS METHODS
//**************************************************************************

  @Override
  protected DataError doValidate()
  {
    // No field is checked, so every value is accepted: null strings, negative lane, run or mileage
    // numbers, and any price.
    return null;
  }

  /**
  * Returns the sale started year
  *
  */
  public int getSaleYear()
  {
    return saleYear;
  }

  /**
  * Sets the sale started year
  *
  */
  public void setSaleYear(int aSaleYear)
  {
    saleYear = aSaleYear;
  }

  /**
  * Returns the actual sale number
  *
  */
  public int getSaleNumber()
  {
    return saleNumber;
  }

  /**
  * Sets the actual sale number
  *
  */
  public void setSaleNumber(int aSaleNumber)
  {
    saleNumber = aSaleNumber;
  }

  /**
  * Returns the virtual lane number
  *
  */
  public int getVirtualLaneNumber()
  {
    return virtualLaneNumber;
  }

  /**
  * Sets the virtual lane number
  *
  */
  public void setVirtualLaneNumber(int aVirtualLaneNumber)
  {
    virtualLaneNumber = aVirtualLaneNumber;
  }

  /**
  * Returns the run number
  *
  */
  public int getRunNumber()
  {
    return runNumber;
  }

  /**
  * Sets the run number
  *
  */
  public void setRunNumber(int aRunNumber)
  {
    runNumber = aRunNumber;
  }

  /**
  * Returns the means by which the buyer paid for the vehicle
  *
  */
  public String getHowPaidCode()
  {
    return howPaidCode;
  }

  /**
  * Sets the howPaidCode
  *
  */
  public void setHowPaidCode(String aHowPaidCode)
  {
    howPaidCode = aHowPaidCode;
  }

  /**
  * Gets transportation referral
  */
  public String getTransportation()
  {
    return transportation;
  }

  /**
  * Sets transportation referral
  */
  public void setTransportation(String aTransportation)
  {
    transportation = aTransportation;
  }

  /**
  * Returns the bidder number
  *
  */
  public long getBidderNumber()
  {
    return bidderNumber;
  }

  /**
  * Sets the bidder number
  *
  */
  public void setBidderNumber(long aBidderNumber)
  {
    bidderNumber = aBidderNumber;
  }

  /**
  * Returns the model year
  *
  */
  public String getModelYear()
  {
    return modelYear;
  }

  /**
  * Sets the model year
  *
  */
  public void setModelYear(String aModelYear)
  {
    modelYear = aModelYear;
  }

  /**
  * Returns the make
  *
  */
  public String getMake()
  {
    return make;
  }

  /**
  * Sets the make
  *
  */
  public void setMake(String aMake)
  {
    make = aMake;
  }

  /**
  * Returns the model
  *
  */
  public String getModel()
  {
    return model;
  }

  /**
  * Sets the model
  *
  */
  public void setModel(String aModel)
  {
    model = aModel;
  }

  /**
  * Returns the color
  *
  */
  public String getColor()
  {
    return color;
  }

  /**
  * Sets the color
  *
  */
  public void setColor(String aColor)
  {
    color = aColor;
  }

  /**
  * Returns the milage
  *
  */
  public int getMileage()
  {
    return mileage;
  }

  /**
  * Sets the milage
  *
  */
  public void setMileage(int aMileage)
  {
    mileage = aMileage;
  }

  /**
  * Returns the VIN
  *
  */
  public String getVIN()
  {
    return vin;
  }

  /**
  * Sets the VIN
  *
  */
  public void setVIN(String aVIN)
  {
    vin = aVIN;
  }

  /**
  * Returns the invoice number if exists
  *
  */
  public String getInvoiceNumber()
  {
    return invoiceNumber;
  }

  /**
  * Sets the invoice number
  *
  */
  public void setInvoiceNumber(String aInvoiceNumber)
  {
    invoiceNumber = aInvoiceNumber;
  }

  /**
  * Returns the sale type
  *
  */
  public String getSaleType()
  {
    return saleType;
  }

  /**
  * Sets the sale type
  *
  */
  public void setSaleType(String aSaleType)
  {
    saleType = aSaleType;
  }

  /**
  * Gets the flag indicating if GatePass print succeeded
  */
  public String getGatepassPrintStatus()
  {
    return gatepassPrintStatus;
  }

  /**
  * Sets the flag indicating if GatePass print succeeded
  */
  public void setGatepassPrintStatus(String aGatepassPrintStatus)
  {
    gatepassPrintStatus = aGatepassPrintStatus;
  }

  /**
  * Returns the price
  */
  public float getPrice()
  {
    return price;
  }

  /**
  * Sets the price
  */
  public void setPrice(float aPrice)
  {
    price = aPrice;
  }

  /**
  * Returns the adjustments
  */
  public float getAdjustments()
  {
    return adjustments;
  }

  /**
  * Sets the adjustments
  */
  public void setAdjustments(float aAdjustments)
  {
    adjustments = aAdjustments;
  }

  /**
  * Gets Buy Fees
  */
  public float getBuyFees()
  {
    return buyFees;
  }


  /**
  * Sets Buy Fees
  */
  public void setBuyFees(float aBuyFees)
  {
    buyFees = aBuyFees;
  }

  /**
  * Returns true if the checkout is complete, i.e. an invoice number is
  * present and is not "0".
  */
  public boolean isCheckoutComplete()
  {
    // Besides an empty value, only the exact string "0" counts as no invoice, so "00" counts as
    // complete. equals is reached only after Strings.isEmpty returned false. A null invoice number
    // therefore depends on isEmpty treating null as empty.
    if (Strings.isEmpty(getInvoiceNumber()) || (getInvoiceNumber().equals("0")) )
      return false;

    return true;
  }
}
