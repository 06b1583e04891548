/*
 * Carries the vehicle and location details of one run as named attributes on the Message base
 * class. Setters store values under fixed keys, and getters read them back with a cast, mostly as
 * BigInteger numbers or String text. Only a Block user may send it. Four Boolean flags (OKTOBID,
 * PARKED, OFFSITE, OKTOREP) each have a nullable getter and an is-method that reads a missing
 * value as false. The slide show value is reduced to "V" or "N" when read through isSlideShow.
 * Several keys differ from the method names and from those used by other messages, so code that
 * reads attributes by key must use the keys written here.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

/**
 * A notice of which is the current run for the specified virtual lane.
 * 
 * <div>Messge Specification: </div>
 * <ul>
 * <li>Type: CURRUN</li>
 * <li>OID: 1.12.14.15</li>
 * <li>Description: CurrentRun</li>
 * <li>Parameters: 
 * Numerous attributes pertaining to run information.
 * </li>
 * </ul>
 */
public class CURRUNMessage extends Message implements Cloneable
{
  private static final int[] oid = {1, 12, 14, 15};
  
  public CURRUNMessage()
  {
    super("CURRUN");
  }

  /**
   * Any userType other than exactly "Block" is refused, including null, because equals is called
   * on the literal.
   */
  @Override
  public boolean isAllowedToSend(String userType)
  {
    return "Block".equals(userType);
  }
  
  @Override
  public ASN1ObjectIdentifier getOID()
  {
    return new ASN1ObjectIdentifier(oid);
  }
  
  @AttributeSetter
  public void setSaleYear(BigInteger saleYear)
  {
    // Stored as given with no range check; the getter casts back to BigInteger, and a value of
    // another type under SALEYEAR would throw ClassCastException there.
    setAttribute("SALEYEAR", saleYear);
  }
  
  @AttributeGetter
  public BigInteger getSaleYear()
  {
    return (BigInteger)getAttribute("SALEYEAR");
  }

  /**
   * Stored under SALELANENO, not the VLANENO key that COUNTEROFF and ECRIMAGE use behind the same
   * method name, so a lookup by key must use the key that matches this message.
   */
  @AttributeSetter
  public void setVirtualLane(BigInteger saleLaneNum)
  {
    setAttribute("SALELANENO", saleLaneNum);
  }
  
  @AttributeGetter
  public BigInteger getVirtualLane()
  {
    return (BigInteger)getAttribute("SALELANENO");
  }
  
  @AttributeSetter
  public void setWorkOrder(BigInteger workOrder)
  {
    setAttribute("WORKORDER", workOrder);
  }
  
  @AttributeGetter
  public BigInteger getWorkOrder()
  {
    return (BigInteger)getAttribute("WORKORDER");
  }

  @AttributeSetter
  public void setSBlu(BigInteger sblu)
  {
    setAttribute("SBLU", sblu);
  }
  
  @AttributeGetter
  public BigInteger getSBlu()
  {
    return (BigInteger)getAttribute("SBLU");
  }

  @AttributeSetter
  public void setModelYear(BigInteger modelYear)
  {
    setAttribute("MODELYEAR", modelYear);
  }
  
  @AttributeGetter
  public BigInteger getModelYear()
  {
    return (BigInteger)getAttribute("MODELYEAR");
  }

  @AttributeSetter
  public void setMileage(BigInteger mileage)
  {
    // Like the other numeric fields, mileage is not validated here; null or negative values pass
    // straight to setAttribute.
    setAttribute("MILEAGE", mileage);
  }
  
  @AttributeGetter
  public BigInteger getMileage()
  {
    return (BigInteger)getAttribute("MILEAGE");
  }

  @AttributeSetter
  public void setFloor(BigInteger floor)
  {
    setAttribute("FLOOR", floor);
  }
  
  @AttributeGetter
  public BigInteger getFloor()
  {
    return (BigInteger)getAttribute("FLOOR");
  }
  
  /**
   * Goes through clearAttribute for FLOOR rather than storing null through setFloor.
   */
  public void clearFloor()
  {
    clearAttribute("FLOOR");    
  }

  @AttributeSetter
  public void setMmr(BigInteger mmr)
  {
    setAttribute("MMR", mmr);
  }
  
  @AttributeGetter
  public BigInteger getMmr()
  {
    return (BigInteger)getAttribute("MMR");
  }

  /**
   * The key is lower-case mmrIndicators, unlike every other key in this class.
   */
  @AttributeSetter
  public void setMmrIndicators(BigInteger mmr)
  {
    setAttribute("mmrIndicators", mmr);
  }
  
  @AttributeGetter
  public BigInteger getMmrIndicators()
  {
    return (BigInteger)getAttribute("mmrIndicators");
  }
  
  @AttributeSetter
  public void setDaysAged(BigInteger daysAged)
  {
    setAttribute("DAYSAGED", daysAged);
  }
  
  @AttributeGetter
  public BigInteger getDaysAged()
  {
    return (BigInteger)getAttribute("DAYSAGED");
  }
  
  @AttributeSetter
  public void setSaleNumber(String saleNum)
  {
    setAttribute("SALENMBR", saleNum);
  }
  
  @AttributeGetter
  public String getSaleNumber()
  {
    return (String)getAttribute("SALENMBR");
  }
  
  /**
   * Stored under SALERUNNO, whereas COUNTEROFF and ECRIMAGE keep their run number under RUNNO.
   */
  @AttributeSetter
  public void setRunNumber(String saleRunNum)
  {
    setAttribute("SALERUNNO", saleRunNum);
  }
  
  @AttributeGetter
  public String getRunNumber()
  {
    return (String)getAttribute("SALERUNNO");
  }

  @AttributeSetter
  public void setFeeTable(String feeTable)
  {
    setAttribute("FEETABLE", feeTable);
  }
  
  @AttributeGetter
  public String getFeeTable()
  {
    return (String)getAttribute("FEETABLE");
  }

  /**
   * The key is the singular LIGHT, although the method names use the plural.
   */
  @AttributeSetter
  public void setLights(String lights)
  {
    setAttribute("LIGHT", lights);
  }
  
  @AttributeGetter
  public String getLights()
  {
    return (String)getAttribute("LIGHT");
  }

  @AttributeSetter
  public void setModel(String model)
  {
    setAttribute("MODEL", model);
  }
  
  @AttributeGetter
  public String getModel()
  {
    return (String)getAttribute("MODEL");
  }

  @AttributeSetter
  public void setEngine(String engine)
  {
    setAttribute("ENGINE", engine);
  }
  
  @AttributeGetter
  public String getEngine()
  {
    return (String)getAttribute("ENGINE");
  }

  @AttributeSetter
  public void setColor(String color)
  {
    setAttribute("COLOR", color);
  }
  
  @AttributeGetter
  public String getColor()
  {
    return (String)getAttribute("COLOR");
  }

  @AttributeSetter
  public void setTitle(String title)
  {
    setAttribute("TITLE", title);
  }
  
  @AttributeGetter
  public String getTitle()
  {
    return (String)getAttribute("TITLE");
  }
  
  @AttributeSetter
  public void setPickupLocation(String pickupLocation)
  {
    setAttribute("PICKUPLOCATION", pickupLocation);
  }
  
  @AttributeGetter
  public String getPickupLocation()
  {
    return (String)getAttribute("PICKUPLOCATION");
  }
  
  /**
   * The primitive is boxed when stored, so getOkToBid returns null until this has been called,
   * while isOkToBid returns false in that case.
   */
  @AttributeSetter
  public void setOkToBid(boolean isOkToBid)
  {
    setAttribute("OKTOBID", isOkToBid);
  }
  
  @AttributeGetter
  public Boolean getOkToBid()
  {
    return (Boolean)getAttribute("OKTOBID");
  }
  
  /**
   * Example: never set gives false, setOkToBid(true) gives true, and setOkToBid(false) gives
   * false.
   */
  public boolean isOkToBid()
  {
    Boolean val = (Boolean)getAttribute("OKTOBID");
    return val != null ? val.booleanValue(): false;
  }

  @AttributeSetter
  public void setParked(boolean isParked)
  {
    // Same pattern as OKTOBID: getParked may return null, and isParked turns that into false.
    setAttribute("PARKED", isParked);
  }
  
  @AttributeGetter
  public Boolean getParked()
  {
    return (Boolean)getAttribute("PARKED");
  }
  
  public boolean isParked()
  {
    Boolean val = (Boolean)getAttribute("PARKED");
    return val != null ? val.booleanValue(): false;
  }

  @AttributeSetter
  public void setOffsite(boolean isOffsite)
  {
    // Same pattern as OKTOBID: getOffsite may return null, and isOffsite turns that into false.
    setAttribute("OFFSITE", isOffsite);
  }
  
  @AttributeGetter
  public Boolean getOffsite()
  {
    return (Boolean)getAttribute("OFFSITE");
  }
  
  public boolean isOffsite()
  {
    Boolean val = (Boolean)getAttribute("OFFSITE");
    return val != null ? val.booleanValue(): false;
  }

  @AttributeSetter
  public void setSlideShow(String slideShow)
  {
    // Any text is accepted here; only isSlideShow normalizes it.
    setAttribute("SLIDESHOW", slideShow);
  }
  
  @AttributeGetter
  public String getSlideShow()
  {
    return (String)getAttribute("SLIDESHOW");
  }
  
  /**
   * Returns a String, not a boolean. "V" in either case becomes "V", and null or any other text
   * gives "N". Examples: "v" gives "V", "Y" gives "N", unset gives "N". getSlideShow still returns
   * the raw stored value.
   */
  public String isSlideShow()
  {
    String val = (String)getAttribute("SLIDESHOW");
    if (val != null) {
      return val.equalsIgnoreCase("V") ? "V" : "N";
    } else {
      return "N";
    }
  }
  
  @AttributeSetter
  public void setOkToRep(boolean isOkToRep)
  {
    // Same pattern as OKTOBID: getOkToRep may return null, and isOkToRep turns that into false.
    setAttribute("OKTOREP", isOkToRep);
  }
  
  @AttributeGetter
  public Boolean getOkToRep()
  {
    return (Boolean)getAttribute("OKTOREP");
  }
  
  public boolean isOkToRep()
  {
    Boolean val = (Boolean)getAttribute("OKTOREP");
    return val != null ? val.booleanValue(): false;
  }
  
  @AttributeSetter
  public void setVin(String vin)
  {
    // The VIN is kept under the key VINNO and stored as given, without any length or format check.
    setAttribute("VINNO", vin);
  }
  
  @AttributeGetter
  public String getVin()
  {
    return (String)getAttribute("VINNO");
  }
  
  @AttributeSetter
  public void setBodyStyle(String bodyStyle)
  {
    setAttribute("BODYSTYLE", bodyStyle);
  }
  
  @AttributeGetter
  public String getBodyStyle()
  {
    return (String)getAttribute("BODYSTYLE");
  }
  
  @AttributeSetter
  public void setMake(String make)
  {
    setAttribute("MAKE", make);
  }
  
  @AttributeGetter
  public String getMake()
  {
    return (String)getAttribute("MAKE");
  }

  @AttributeSetter
  public void setAnnouncement(String announcement)
  {
    // Stored under the shortened key ANNOUNCE.
    setAttribute("ANNOUNCE", announcement);
  }
  
  @AttributeGetter
  public String getAnnouncement()
  {
    return (String)getAttribute("ANNOUNCE");
  }
  
  @AttributeSetter
  public void setDealerNumber(String dealerNum)
  {
    // The dealer number is text under DEALERNBR, not a BigInteger like the numeric fields.
    setAttribute("DEALERNBR", dealerNum);
  }
  
  @AttributeGetter
  public String getDealerNumber()
  {
    return (String)getAttribute("DEALERNBR");
  }
  
  @AttributeSetter
  public void setDealerName(String dealerName)
  {
    // Stored under DEALERNM, while COUNTEROFF keeps its dealer name under DEALERNAME.
    setAttribute("DEALERNM", dealerName);
  }
  
  @AttributeGetter
  public String getDealerName()
  {
    return (String)getAttribute("DEALERNM");
  }
  
  @AttributeSetter
  public void setSubSeries(String subSeries)
  {
    setAttribute("SUBSERIES", subSeries);
  }
  
  @AttributeGetter
  public String getSubSeries()
  {
    return (String)getAttribute("SUBSERIES");
  }
  
  @AttributeSetter
  public void setTransmission(String transmission)
  {
    // Stored under the shortened key TRANS.
    setAttribute("TRANS", transmission);
  }
  
  @AttributeGetter
  public String getTransmission()
  {
    return (String)getAttribute("TRANS");
  }

  @AttributeSetter
  public void setRadio(String radio)
  {
    setAttribute("RADIO", radio);
  }
  
  @AttributeGetter
  public String getRadio()
  {
    return (String)getAttribute("RADIO");
  }
  
  @AttributeSetter
  public void setInterior(String interior)
  {
    setAttribute("INTERIOR", interior);
  }
  
  @AttributeGetter
  public String getInterior()
  {
    return (String)getAttribute("INTERIOR");
  }

  @AttributeSetter
  public void setGroupCode(String grpCode)
  {
    // Stored under GRPCODE.
    setAttribute("GRPCODE", grpCode);
  }
  
  @AttributeGetter
  public String getGroupCode()
  {
    return (String)getAttribute("GRPCODE");
  }
  
  @AttributeSetter
  public void setInteriorColor(String interiorColor)
  {
    // Stored under INTCOLOR, a separate key from INTERIOR, so the two values are set
    // independently.
    setAttribute("INTCOLOR", interiorColor);
  }
  
  @AttributeGetter
  public String getInteriorColor()
  {
    return (String)getAttribute("INTCOLOR");
  }
  
  @AttributeSetter
  public void setRemarks(String remarks)
  {
    setAttribute("REMARKS", remarks);
  }
  
  @AttributeGetter
  public String getRemarks()
  {
    return (String)getAttribute("REMARKS");
  }
  
  @AttributeSetter
  public void setInvoiceNote1(String invoiceNote)
  {
    // The three invoice notes use separate numbered keys, INVOICENOTE1 to INVOICENOTE3, each set
    // and read on its own.
    setAttribute("INVOICENOTE1", invoiceNote);
  }
  
  @AttributeGetter
  public String getInvoiceNote1()
  {
    return (String)getAttribute("INVOICENOTE1");
  }
  
  @AttributeSetter
  public void setInvoiceNote2(String invoiceNote)
  {
    setAttribute("INVOICENOTE2", invoiceNote);
  }
  
  @AttributeGetter
  public String getInvoiceNote2()
  {
    return (String)getAttribute("INVOICENOTE2");
  }

  @AttributeSetter
  public void setInvoiceNote3(String invoiceNote)
  {
    setAttribute("INVOICENOTE3", invoiceNote);
  }
  
  @AttributeGetter
  public String getInvoiceNote3()
  {
    return (String)getAttribute("INVOICENOTE3");
  }
  
  @AttributeSetter
  public void setUnpicturedDamage1(String newvalue)
  {
    // The two unpictured damage entries use separate numbered keys, UNPICTUREDDMG1 and
    // UNPICTUREDDMG2.
    setAttribute("UNPICTUREDDMG1", newvalue);
  }
  
  @AttributeGetter
  public String getUnpicturedDamage1()
  {
    return (String)getAttribute("UNPICTUREDDMG1");
  }
  
  @AttributeSetter
  public void setUnpicturedDamage2(String newvalue)
  {
    setAttribute("UNPICTUREDDMG2", newvalue);
  }
  
  @AttributeGetter
  public String getUnpicturedDamage2()
  {
    return (String)getAttribute("UNPICTUREDDMG2");
  }

  @AttributeSetter
  public void setFuel(String newvalue)
  {
    setAttribute("FUEL", newvalue);
  }
  
  @AttributeGetter
  public String getFuel()
  {
    return (String)getAttribute("FUEL");
  }

  @AttributeGetter
  public String getOperatorNumber()
  {
    return (String) getAttribute("OPERATOR");
  }

  @AttributeSetter
  public void setOperatorNumber(String operatorNumber)
  {
    setAttribute("OPERATOR", operatorNumber);
  }
  
  @AttributeGetter
  public String getLocationCode()
  {
    return (String) getAttribute("LOCATIONCODE");
  }

  @AttributeSetter
  public void setLocationCode(String locationCode)
  {
    setAttribute("LOCATIONCODE", locationCode);
  }

  @AttributeGetter
  public String getLocationName()
  {
    return (String) getAttribute("LOCATIONNAME");
  }

  @AttributeSetter
  public void setLocationName(String locationName)
  {
    setAttribute("LOCATIONNAME", locationName);
  }

  @AttributeSetter
  public void setCity(String locationCity)
  {
    setAttribute("CITY", locationCity);
  }

  @AttributeGetter
  public String getCity()
  {
    return (String) getAttribute("CITY");
  }

  @AttributeSetter
  public void setState(String locationState)
  {
    setAttribute("STATE", locationState);
  }

  @AttributeGetter
  public String getState()
  {
    return (String) getAttribute("STATE");
  }
  
  @AttributeGetter
  public String getAddress1()
  {
    return (String)getAttribute("ADDRESS1");
  }

  @AttributeSetter
  public void setAddress1(String address1)
  {
    setAttribute("ADDRESS1", address1);
  }

  @AttributeGetter
  public String getAddress2()
  {
    return (String)getAttribute("ADDRESS2");
  }

  @AttributeSetter
  public void setAddress2(String address2)
  {
    setAttribute("ADDRESS2", address2);
  }

  @AttributeGetter
  public String getZip()
  {
    return (String)getAttribute("ZIP");
  }

  @AttributeSetter
  public void setZip(String zip)
  {
    setAttribute("ZIP", zip);
  }

  @AttributeGetter
  public String getCountryCode()
  {
    return (String)getAttribute("COUNTRYCODE");
  }

  @AttributeSetter
  public void setCountryCode(String countryCode)
  {
    setAttribute("COUNTRYCODE", countryCode);
  }

  @AttributeGetter
  public String getPhone()
  {
    return (String)getAttribute("PHONE");
  }

  @AttributeSetter
  public void setPhone(String phone)
  {
    setAttribute("PHONE", phone);
  }

  @AttributeGetter
  public String getFax()
  {
    return (String)getAttribute("FAX");
  }

  @AttributeSetter
  public void setFax(String fax)
  {
    setAttribute("FAX", fax);
  }
  
  @AttributeGetter
  public String getCrGrade()
  {
    return (String)getAttribute("CRGRADE");
  }

  @AttributeSetter
  public void setCrGrade(String crGrade)
  {
    setAttribute("CRGRADE", crGrade);
  }

  /**
   * This flag has no is-method. Its getter returns a primitive boolean directly.
   */
  @AttributeSetter
  public void setOtherSellerLoggedIn(boolean activeSeller)
  {
    setAttribute("OTHER_SELLER_LOGGED_IN", activeSeller);
  }

  /**
   * An unset OTHER_SELLER_LOGGED_IN is reported as false, so "never set" cannot be told apart from
   * "set to false".
   */
  @AttributeGetter
  public boolean getOtherSellerLoggedIn()
  {
    Boolean val = (Boolean)getAttribute("OTHER_SELLER_LOGGED_IN");
    return val != null ? val.booleanValue(): false;
  }

}
