/*
 * Defines the VEHCHG message, which carries sale year, sale number, lane, run number, lights,
 * mileage, announcement, remarks, three invoice notes and a change attribute. Keys are public
 * constants, and each accessor pair reads and writes one of them through the inherited attribute
 * methods. Year, lane and mileage are BigInteger, and the rest are Strings. Only the "Block" user
 * type may send it.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

public class VEHCHGMessage extends Message implements Cloneable {

    private static final int[] oid = {1, 12, 14, 36};

    /**
     * Public so that other code can reach these attributes by the same key strings the accessors
     * use.
     */
    public static final String SALE_YEAR = "SALEYEAR";
    public static final String SALE_NUMBER = "SALENMBR";
    public static final String SALE_LANE_NUMBER = "SALELANENO";
    public static final String SALE_RUN_NUMBER = "SALERUNNO";
    public static final String LIGHT = "LIGHT";
    public static final String MILEAGE = "MILEAGE";
    public static final String ANNOUNCEMENT = "ANNOUNCE";
    public static final String REMARKS = "REMARKS";
    public static final String PROBLEM_ENTRY = "PROBLEM";
    public static final String INVOICENOTE_1 = "INVOICENOTE1";
    public static final String INVOICENOTE_2 = "INVOICENOTE2";
    public static final String INVOICENOTE_3 = "INVOICENOTE3";
    public static final String CHANGE_ATTRIBUTE = "CHANGEATTR";

    public VEHCHGMessage() {
        super("VEHCHG");
    }

    @Override
    public boolean isAllowedToSend(String userType) {
        // Exact, case-sensitive match; null or any other type gives false.
        return "Block".equals(userType);
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    @AttributeSetter
    public void setSaleYear(BigInteger saleYear) {
        this.setAttribute(SALE_YEAR, saleYear);
    }

    @AttributeGetter
    public BigInteger getSaleYear() {
        return (BigInteger) this.getAttribute(SALE_YEAR);
    }

    @AttributeSetter
    public void setSaleNumber(String saleNum) {
        this.setAttribute(SALE_NUMBER, saleNum);
    }

    @AttributeGetter
    public String getSaleNumber() {
        return (String) this.getAttribute(SALE_NUMBER);
    }

    @AttributeSetter
    public void setVirtualLane(BigInteger saleLaneNum) {
        // Although the method names match the virtual-lane accessors of other messages, the lane
        // is stored here under SALELANENO, not VLANENO. Likewise, the run number below is stored
        // under SALERUNNO.
        this.setAttribute(SALE_LANE_NUMBER, saleLaneNum);
    }

    @AttributeGetter
    public BigInteger getVirtualLane() {
        return (BigInteger) this.getAttribute(SALE_LANE_NUMBER);
    }

    @AttributeSetter
    public void setRunNumber(String runNum) {
        this.setAttribute(SALE_RUN_NUMBER, runNum);
    }

    @AttributeGetter
    public String getRunNumber() {
        return (String) this.getAttribute(SALE_RUN_NUMBER);
    }

    @AttributeSetter
    public void setLights(String lights) {
        this.setAttribute(LIGHT, lights);
    }

    @AttributeGetter
    public String getLights() {
        return (String) this.getAttribute(LIGHT);
    }

    @AttributeSetter
    public void setMileage(BigInteger mileage) {
        // Mileage is a BigInteger, so large readings are held without int overflow.
        this.setAttribute(MILEAGE, mileage);
    }

    @AttributeGetter
    public BigInteger getMileage() {
        return (BigInteger) this.getAttribute(MILEAGE);
    }

    @AttributeSetter
    public void setAnnouncement(String announcement) {
        this.setAttribute(ANNOUNCEMENT, announcement);
    }

    @AttributeGetter
    public String getAnnouncement() {

        return (String) this.getAttribute(ANNOUNCEMENT);
    }

    @AttributeSetter
    public void setRemarks(String remarks) {
        this.setAttribute(REMARKS, remarks);
    }

    @AttributeGetter
    public String getRemarks() {
        return (String) this.getAttribute(REMARKS);
    }

    @AttributeSetter
    public void setInvoiceNote1(String note) {
        // Each of the three numbered notes has its own key, so they are set and read independently
        // of one another.
        this.setAttribute(INVOICENOTE_1, note);
    }

    @AttributeGetter
    public String getInvoiceNote1() {
        return (String) this.getAttribute(INVOICENOTE_1);
    }

    @AttributeSetter
    public void setInvoiceNote2(String note) {
        this.setAttribute(INVOICENOTE_2, note);
    }

    @AttributeGetter
    public String getInvoiceNote2() {
        return (String) this.getAttribute(INVOICENOTE_2);
    }

    @AttributeSetter
    public void setInvoiceNote3(String note) {
        this.setAttribute(INVOICENOTE_3, note);
    }

    @AttributeGetter
    public String getInvoiceNote3() {
        return (String) this.getAttribute(INVOICENOTE_3);
    }

    @AttributeSetter
    public void setChangeAttribute(String changeAttribute) {
        // Stored as a plain String; nothing here checks which values it may hold.
        this.setAttribute(CHANGE_ATTRIBUTE, changeAttribute);
    }


    @AttributeGetter
    public String getChangeAttribute() {
        return (String) this.getAttribute(CHANGE_ATTRIBUTE);
    }
}
