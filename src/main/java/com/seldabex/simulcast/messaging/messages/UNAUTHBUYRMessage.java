/*
 * Holds the lane, run number, bid, bidder number and buyer type of the UNAUTHBUYR message. Each
 * setter writes one keyed attribute through the inherited setAttribute, and its getter casts the
 * same key back. Only the exact user type "Block" may send it.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

public class UNAUTHBUYRMessage extends Message implements Cloneable {

    private static final int[] oid = {1, 12, 14, 51};

    public UNAUTHBUYRMessage() {
        super("UNAUTHBUYR");
    }

    @Override
    public boolean isAllowedToSend(String userType) {
        // Exact, case-sensitive match: "Block" passes, while "block", null or any other type is
        // refused.
        return "Block".equals(userType);
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    @AttributeSetter
    public void setVirtualLane(BigInteger vLaneNum) {
        this.setAttribute("VLANENO", vLaneNum);
    }

    @AttributeGetter
    public BigInteger getVirtualLane() {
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
    public void setBid(BigInteger bid) {
        // The bid is kept as a BigInteger, so getBid returns it with no rounding or narrowing.
        this.setAttribute("BID", bid);
    }

    @AttributeGetter
    public BigInteger getBid() {
        return (BigInteger) this.getAttribute("BID");
    }

    @AttributeSetter
    public void setBidderNumber(BigInteger bidderNum) {
        this.setAttribute("BIDDERNO", bidderNum);
    }

    @AttributeGetter
    public BigInteger getBidderNumber() {
        return (BigInteger) this.getAttribute("BIDDERNO");
    }

    @AttributeGetter
    public String getBuyerType() {
        return (String) this.getAttribute("BUYERTYPE");
    }

    @AttributeSetter
    public void setBuyerType(String buyerType) {
        this.setAttribute("BUYERTYPE", buyerType);
    }

}
