/*
 * Carries vehicle disclosure, province, repair and last-known odometer details as named attributes
 * in the base Message. Each value is written by an annotated setter and read back by the matching
 * getter with a cast to the stored type. Text fields are Strings, the odometer date is a
 * java.util.Date, the reading is a BigInteger and the repair amount is a Double. The message
 * reports a fixed object identifier and refuses sending for every user type.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;
import java.util.Date;

/**
 * The MVD Message carries disclosure, odometer and repair
 * details for a vehicle.
 */
public class MVDMessage extends Message implements Cloneable {

    private static final int[] oid = new int[] {1, 12, 14, 102};
    


    /** 
     * Create a new Message instance using the given type
     * or message key to identify this message.
     *
     * It is used to lookup message handlers in the
     * MessageHandlerManager.
     */
    public MVDMessage() {
        super("MVD");
    }

	/**
     * Return the DMS specific ASN1ObjectIdentifier for this
     * message.  This value is used to identifying the message binary
     * and should never change.
     *
     * @return the message ASN1ObjectIdentifier.
     */
    public ASN1ObjectIdentifier getOID()  {
        // A new ASN1ObjectIdentifier is built from the oid array on each call, so two calls return
        // distinct objects.
        return new ASN1ObjectIdentifier(oid);
    }

    @Override
    public boolean isAllowedToSend(String userType) {
        // The userType argument is ignored, so every caller, whatever its type, gets false.
        return false;
    }

    /**
     * Stores above mentioned information as key/value pairs
     */
    
    @AttributeSetter
    public void setDisplayName(String displayName) {
        setAttribute("displayName", displayName);
    }
    
    @AttributeGetter
    public String getDisplayName() {
        return (String)getAttribute("displayName");
    }
    
    
    @AttributeSetter
    public void setDisclosureName(String disclosureName) {
        setAttribute("disclosureName", disclosureName);
    }

    @AttributeGetter
    public String getDisclosureName() {
        return (String)getAttribute("disclosureName");
    }

   
    @AttributeSetter
    public void setDisclosureTypeCode(String disclosureTypeCode) {
        // Keys here are camelCase and spelled out in full, and they match the getter and setter
        // names except for the odometer pair.
        setAttribute("disclosureTypeCode", disclosureTypeCode);
    }

    @AttributeGetter
    public String getDisclosureTypeCode() {
        return (String)getAttribute("disclosureTypeCode");
    }

    @AttributeSetter
    public void setDisclosureComment(String disclosureComment) {
        setAttribute("disclosureComment", disclosureComment);
    }

    @AttributeGetter
    public String getDisclosureComment() {
        return (String)getAttribute("disclosureComment");
    }

    @AttributeSetter
    public void setProvinceCode(String provinceCode) {
          setAttribute("provinceCode", provinceCode);
      }

    @AttributeGetter
    public String getProvinceCode() {
          return (String)getAttribute("provinceCode");
      }

    @AttributeSetter
    public void setRepairDescription(String repairDescription) {
          setAttribute("repairDescription", repairDescription);
      }

    @AttributeGetter
    public String getRepairDescription() {
          return (String)getAttribute("repairDescription");
      }

    @AttributeSetter
    public void setLastKnowOdometerDate(Date lastKnownOdometerDate) {
        // The key is spelled "lastKnownOdometerDate" while the methods say LastKnow, so anything
        // reading the attribute by key must use the key's spelling.
        setAttribute("lastKnownOdometerDate", lastKnownOdometerDate);
    }

    @AttributeGetter
    public Date getLastKnowOdometerDate() {
        return (Date)getAttribute("lastKnownOdometerDate");
    }
    
    @AttributeSetter
    public void setLastKnowOdometerReading(BigInteger lastKnownOdometerReading) {
        // The reading is kept as a BigInteger, so odometer values beyond the long range still fit.
        setAttribute("lastKnownOdometerReading", lastKnownOdometerReading);
    }
    
    @AttributeGetter
    public BigInteger getLastKnowOdometerReading() {
        return (BigInteger)getAttribute("lastKnownOdometerReading");
    }
    
    @AttributeSetter
    public void setRepairAmount(double repairAmount) {
        // The double is autoboxed to a Double, for example 1250.5 is stored as Double 1250.5,
        // which is the type getRepairAmount casts back to.
        setAttribute("repairAmount", repairAmount);
    }
    
    @AttributeGetter
    public Double getRepairAmount() {
        // Returns a Double rather than a double, so a null from the lookup is passed through, and
        // assigning that null to a double unboxes it and throws NullPointerException.
        return (Double)getAttribute("repairAmount");
    }
}
