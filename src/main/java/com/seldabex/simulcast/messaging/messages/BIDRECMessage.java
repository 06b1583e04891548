/*
 * Carries a BIDREC bid record in the inherited attribute store: current bid, ask, bidder, lane,
 * run, rep and dealer identity, location, session, and the undo and proxy flags. It also adds
 * derived checks. isUndo and isProxyBid give false when their flag is missing, getLocation gives
 * "" when no location is stored, and isIdentityKnown and isOnlineBid judge the bidder from the
 * dealer name and the type. The rep names, the dealer and rep numbers and the proxy flag can also
 * be removed through clear methods that call clearAttribute.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.helpers.BidderType;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

//----------------------------------------------------------------------------------------------------------------
//    BIDREC
//----------------------------------------------------------------------------------------------------------------

public class BIDRECMessage extends Message implements Cloneable {
    /**
     * This array is shared by every instance, including those built with another message name, so
     * all of them report the same identifier.
     */
    private static int[] oid = {1, 12, 14, 6};


    public BIDRECMessage() {
        super("BIDREC");
    }

    /**
     * Lets a caller use a message name other than BIDREC while keeping this class's fields, send
     * rule and identifier.
     */
    public BIDRECMessage(String subMessageName) {
        super(subMessageName);
    }

    @Override
    public boolean isAllowedToSend(String userType) {
        return "Block".equals(userType);
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    @AttributeSetter
    public void setCurrentBid(BigInteger bid) {
        setAttribute("CURBID", bid);
    }

    @AttributeGetter
    public BigInteger getCurrentBid() {
        return (BigInteger) getAttribute("CURBID");
    }

    @AttributeSetter
    public void setType(String type) {
        setAttribute("TYPE", type);
    }

    @AttributeGetter
    public String getType() {
        return (String) getAttribute("TYPE");
    }

    @AttributeSetter
    public void setUndo(boolean undo) {
        setAttribute("UNDO", undo);
    }

    /**
     * Returns null when UNDO was never set. Callers that need a plain true or false use isUndo.
     */
    @AttributeGetter
    public Boolean getUndo() {
        return (Boolean) getAttribute("UNDO");
    }

    /**
     * Turns a missing UNDO into false, so on an unset message isUndo gives false while getUndo
     * gives null.
     */
    public boolean isUndo() {
        Boolean value = (Boolean) getAttribute("UNDO");
        return value != null ? value : false;
    }

    @AttributeSetter
    public void setAsk(BigInteger ask) {
        setAttribute("ASK", ask);
    }

    @AttributeGetter
    public BigInteger getAsk() {
        return (BigInteger) getAttribute("ASK");
    }

    @AttributeSetter
    public void setBidderNumber(BigInteger bidderNum) {
        setAttribute("BIDDERNO", bidderNum);
    }

    @AttributeGetter
    public BigInteger getBidderNumber() {
        return (BigInteger) getAttribute("BIDDERNO");
    }

    @AttributeSetter
    public void setVirtualLane(BigInteger vLaneNum) {
        setAttribute("VLANENO", vLaneNum);
    }

    @AttributeGetter
    public BigInteger getVirtualLane() {
        return (BigInteger) getAttribute("VLANENO");
    }

    @AttributeSetter
    public void setRunNumber(String runNum) {
        setAttribute("RUNNO", runNum);
    }

    @AttributeGetter
    public String getRunNumber() {
        return (String) getAttribute("RUNNO");
    }

    @AttributeSetter
    public void setRepsFirstName(String firstName) {
        setAttribute("REPFSTNAME", firstName);
    }

    @AttributeGetter
    public String getRepsFirstName() {
        return (String) getAttribute("REPFSTNAME");
    }

    public void clearRepsFirstName() {
        clearAttribute("REPFSTNAME");
    }

    @AttributeSetter
    public void setRepsLastName(String lastName) {
        setAttribute("REPLSTNAME", lastName);
    }

    @AttributeGetter
    public String getRepsLastName() {
        return (String) getAttribute("REPLSTNAME");
    }

    public void clearRepsLastName() {
        clearAttribute("REPLSTNAME");
    }

    @AttributeSetter
    public void setDealerName(String dealerName) {
        setAttribute("DEALERNAME", dealerName);
    }

    @AttributeGetter
    public String getDealerName() {
        return (String) getAttribute("DEALERNAME");
    }

    @AttributeSetter
    public void setLocation(String location) {
        setAttribute("LOCATION", location);
    }

    @AttributeGetter
    public String getLocation() {
        // Reads LOCATION twice. When the value is absent the result is "" rather than null, so a
        // null passed to setLocation also reads back as "".
        return getAttribute("LOCATION") != null ? (String) getAttribute("LOCATION") : "";
    }

    @AttributeSetter
    public void setProxyBid(boolean b) {
        setAttribute("PROXYBID", b);
    }

    /**
     * Like getUndo, this can return null. isProxyBid goes through getBooleanAttribute with false
     * as the fallback instead.
     */
    @AttributeGetter
    public Boolean getProxyBid() {
        return (Boolean) getAttribute("PROXYBID");
    }

    public boolean isProxyBid() {
        return getBooleanAttribute("PROXYBID", false);
    }

    public void clearProxyBid() {
        clearAttribute("PROXYBID");
    }

    /**
     * The answer rests wholly on BidderType.isOnlineBid applied to the TYPE value, which may be
     * null.
     */
    public boolean isOnlineBid() {
        return BidderType.isOnlineBid(getType());
    }

    /**
     * Returns false only for a dealer name of exactly "UNKNOWN" or "". A missing name is null,
     * which matches neither literal, so it returns true. For example, "D1" gives true, "UNKNOWN"
     * gives false, and "unknown" gives true because the check is case-sensitive.
     */
    public boolean isIdentityKnown() {
        return !"UNKNOWN".equals(getDealerName()) && !"".equals(getDealerName());
    }


    /**
     * Stored under DEALERNUM rather than the DEALERNO key of BIDDERREGMessage. REPNUM below
     * differs from REPNO in the same way.
     */
    @AttributeSetter
    public void setDealerNumber(String number) {
        setAttribute("DEALERNUM", number);
    }

    @AttributeGetter
    public String getDealerNumber() {
        return (String) getAttribute("DEALERNUM");
    }

    public void clearDealerNumber() {
        clearAttribute("DEALERNUM");
    }

    @AttributeSetter
    public void setRepNumber(String number) {
        setAttribute("REPNUM", number);
    }

    @AttributeGetter
    public String getRepNumber() {
        return (String) getAttribute("REPNUM");
    }

    public void clearRepNumber() {
        clearAttribute("REPNUM");
    }

    @AttributeSetter
    public void setSessionId(String sessionId) {
        setAttribute("SESSIONID", sessionId);
    }

    @AttributeGetter
    public String getSessionId() {
        return (String) getAttribute("SESSIONID");
    }

}
