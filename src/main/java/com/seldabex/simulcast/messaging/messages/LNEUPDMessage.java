/*
 * Carries lane state for an LNEUPD message using the same attribute keys as LNECHGMessage:
 * VLANENO, RUNNMBR, LANEDESC, PARKED, AUCTNAME, SLIDESHOW, AUCMSG and CONFIGURED. The message is
 * identified by its own name and OID. isAllowedToSend returns false for any user type.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

public class LNEUPDMessage extends Message implements Cloneable {
    private static final int[] oid = new int[]{1, 12, 14, 22};

    public LNEUPDMessage() {
        super("LNEUPD");
    }

    @Override
    public boolean isAllowedToSend(String userType) {
        return false;
    }

    /**
     * Builds a new identifier from the static component array on each call.
     */
    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    /**
     * Boxes the int with BigInteger.valueOf and delegates, so this method and setVirtualLane write
     * the same entry. For example, 7 is stored as BigInteger 7 and getVirtualLane reads it back
     * that way. This overload has no AttributeSetter annotation.
     */
    public void setVirtualLaneNumber(int virtualLaneNumber) {
        setVirtualLane(BigInteger.valueOf(virtualLaneNumber));
    }

    @AttributeSetter
    public void setVirtualLane(BigInteger vlaneNum) {
        setAttribute("VLANENO", vlaneNum);
    }

    @AttributeGetter
    public BigInteger getVirtualLane() {
        return (BigInteger) getAttribute("VLANENO");
    }

    @AttributeSetter
    public void setRunNumber(String runNumber) {
        setAttribute("RUNNMBR", runNumber);
    }

    @AttributeGetter
    public String getRunNumber() {
        return (String) getAttribute("RUNNMBR");
    }

    @AttributeSetter
    public void setLaneDescription(String desc) {
        setAttribute("LANEDESC", desc);
    }

    @AttributeGetter
    public String getLaneDescription() {
        return (String) getAttribute("LANEDESC");
    }

    @AttributeSetter
    public void setParked(boolean isParked) {
        setAttribute("PARKED", isParked);
    }

    /**
     * Returns null when PARKED was never set; isParked below maps that case to false.
     */
    @AttributeGetter
    public Boolean getParked() {
        return (Boolean) getAttribute("PARKED");
    }

    public boolean isParked() {
        Boolean val = (Boolean) getAttribute("PARKED");
        return val != null ? val.booleanValue() : false;
    }

    @AttributeSetter
    public void setAuctionName(String auctionName) {
        setAttribute("AUCTNAME", auctionName);
    }

    @AttributeGetter
    public String getAuctionName() {
        return (String) getAttribute("AUCTNAME");
    }

    @AttributeSetter
    public void setSlideShow(String slideShow) {
        setAttribute("SLIDESHOW", slideShow);
    }

    /**
     * Returns the raw stored code, or null if unset, with no normalization.
     */
    @AttributeGetter
    public String getSlideShow() {
        return (String) getAttribute("SLIDESHOW");
    }

    @AttributeSetter
    public void setAuctionMessage(String auctionMsg) {
        setAttribute("AUCMSG", auctionMsg);
    }

    @AttributeGetter
    public String getAuctionMessage() {
        return (String) getAttribute("AUCMSG");
    }

    @AttributeSetter
    public void setConfigured(boolean configured) {
        setAttribute("CONFIGURED", configured);
    }

    /**
     * Returns null when CONFIGURED was never set; isConfigured below maps that case to false.
     */
    @AttributeGetter
    public Boolean getConfigured() {
        return (Boolean) getAttribute("CONFIGURED");
    }

    public boolean isConfigured() {
        Boolean val = (Boolean) getAttribute("CONFIGURED");
        return val != null ? val.booleanValue() : false;
    }
}
