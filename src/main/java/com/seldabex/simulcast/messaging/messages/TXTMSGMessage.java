/*
 * Holds the attributes of the TXTMSG message: lane and bidder numbers as BigInteger, and run
 * number, sender, recipient, message text, user and session ids, representative names and dealer
 * name as Strings. Each setter passes its argument to the inherited setAttribute under a fixed
 * uppercase key. The matching getter reads that same key back and casts it to the setter's type.
 * The class also fixes its ASN.1 identifier and which user types may send it.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

public class TXTMSGMessage extends Message implements Cloneable {

    /**
     * Arcs of this message's ASN.1 object identifier, shared by every instance and read again on
     * each getOID call.
     */
    private static final int[] oid = {1, 12, 13, 9};

    public TXTMSGMessage() {
        super("TXTMSG");
    }

    @Override
    public boolean isAllowedToSend(String userType) {
        // Each constant sits on the left of equals, so a null userType gives false instead of
        // throwing. Matching is case-sensitive: "Seller" passes, "seller" does not.
        return "Block".equals(userType) || "Seller".equals(userType) || "Buyer".equals(userType);
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        // Builds a new identifier on every call; none is cached.
        return new ASN1ObjectIdentifier(oid);
    }

    @AttributeSetter
    public void setVirtualLaneNumber(BigInteger vLaneNum) {
        this.setAttribute("VLANENO", vLaneNum);
    }

    @AttributeGetter
    public BigInteger getVirtualLaneNumber() {
        // The cast matches what setVirtualLaneNumber stores. A null value passes through the cast
        // as null. A value of another type stored under VLANENO by other code would raise
        // ClassCastException here.
        return (BigInteger) this.getAttribute("VLANENO");
    }

    @AttributeSetter
    public void setRunNumber(String runNum) {
        this.setAttribute("RUNNO", runNum);
    }

    @AttributeGetter
    public String getRunNumber() {
        return (String) this.getAttribute("RUNNO");
    }

    @AttributeSetter
    public void setSender(String sender) {
        this.setAttribute("SNDR", sender);
    }

    @AttributeGetter
    public String getSender() {
        return (String) this.getAttribute("SNDR");
    }

    @AttributeSetter
    public void setRecipient(String recipient) {
        this.setAttribute("RECPT", recipient);
    }

    @AttributeGetter
    public String getRecipient() {
        return (String) this.getAttribute("RECPT");
    }

    @AttributeSetter
    public void setMessage(String msg) {
        this.setAttribute("MSG", msg);
    }

    @AttributeGetter
    public String getMessage() {
        return (String) this.getAttribute("MSG");
    }


    @AttributeSetter
    public void setUserId(String userId) {
        this.setAttribute("USERID", userId);
    }

    @AttributeGetter
    public String getUserId() {
        return (String) this.getAttribute("USERID");
    }

    @AttributeSetter
    public void setSessionId(String sessionId) {
        this.setAttribute("SESSIONID", sessionId);
    }

    @AttributeGetter
    public String getSessionId() {
        return (String) this.getAttribute("SESSIONID");
    }


    /**
     * The representative, bidder and dealer accessors below follow the same pairing: each getter
     * returns what its setter last stored under the shared key.
     */
    @AttributeGetter
    public String getRepsFirstName() {
        return (String) this.getAttribute("REPSFIRSTNAME");
    }

    @AttributeSetter
    public void setRepsFirstName(String repsFirstName) {
        this.setAttribute("REPSFIRSTNAME", repsFirstName);
    }

    @AttributeGetter
    public String getRepsLastName() {
        return (String) this.getAttribute("REPSLASTNAME");
    }

    @AttributeSetter
    public void setRepsLastName(String repsLastName) {
        this.setAttribute("REPSLASTNAME", repsLastName);
    }

    @AttributeGetter
    public BigInteger getBidderNumber() {
        return (BigInteger) this.getAttribute("BIDDERNO");
    }

    @AttributeSetter
    public void setBidderNumber(BigInteger bidderNumber) {
        this.setAttribute("BIDDERNO", bidderNumber);
    }

    @AttributeGetter
    public String getDealerName() {
        return (String) this.getAttribute("DEALERNAME");
    }

    @AttributeSetter
    public void setDealerName(String dealerName) {
        this.setAttribute("DEALERNAME", dealerName);
    }
}
