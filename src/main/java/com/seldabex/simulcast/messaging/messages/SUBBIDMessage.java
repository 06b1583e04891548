/*
 * Defines the SUBBID message type, which carries a bid amount with its lane, run, bidder type and
 * flag, bidder number, representative and dealer details, location, user id and session id, each
 * under its own attribute key. Only the user type Buyer may send it. Two derived checks read the
 * TYPE attribute: isProxyBid compares it with the letter P, and isOnlineBid passes it to
 * BidderType.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.helpers.BidderType;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SUBBIDMessage extends Message implements Cloneable {

    private static final int[] oid = new int[]{1, 12, 14, 34};

    public SUBBIDMessage() {
        super("SUBBID");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAllowedToSend(String userType) {
        // Requires the exact, case-sensitive string Buyer. Null or any other value, including
        // Block, returns false.
        return "Buyer".equals(userType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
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

    // The amount is a BigInteger and is stored with no check for sign or size.
    @AttributeSetter
    public void setAmount(BigInteger amount) {
        setAttribute("AMOUNT", amount);
    }

    @AttributeGetter
    public BigInteger getAmount() {
        return (BigInteger) getAttribute("AMOUNT");
    }

    @AttributeSetter
    public void setType(String type) {
        setAttribute("TYPE", type);
    }

    @AttributeGetter
    public String getType() {
        return (String) getAttribute("TYPE");
    }

    // FLAG is a free string kept apart from TYPE, and neither isProxyBid nor isOnlineBid looks at
    // it.
    @AttributeSetter
    public void setFlag(String flag) {
        setAttribute("FLAG", flag);
    }

    @AttributeGetter
    public String getFlag() {
        return (String) getAttribute("FLAG");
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
    public void setRepsFirstName(String firstName) {
        setAttribute("REPFSTNAME", firstName);
    }

    @AttributeGetter
    public String getRepsFirstName() {
        return (String) getAttribute("REPFSTNAME");
    }

    @AttributeSetter
    public void setRepsLastName(String lastName) {
        setAttribute("REPLSTNAME", lastName);
    }

    @AttributeGetter
    public String getRepsLastName() {
        return (String) getAttribute("REPLSTNAME");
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
        return (String) getAttribute("LOCATION");
    }

    // Dealer and rep numbers are strings rather than BigInteger, unlike the bidder number, and
    // unlike SOLD this class has no clear methods for them.
    @AttributeSetter
    public void setDealerNumber(String number) {
        setAttribute("DEALERNUM", number);
    }

    @AttributeGetter
    public String getDealerNumber() {
        return (String) getAttribute("DEALERNUM");
    }

    @AttributeSetter
    public void setRepNumber(String number) {
        setAttribute("REPNUM", number);
    }

    @AttributeGetter
    public String getRepNumber() {
        return (String) getAttribute("REPNUM");
    }

    @AttributeSetter
    public void setUserId(String userId) {
        setAttribute("USERID", userId);
    }

    @AttributeGetter
    public String getUserId() {
        return (String) getAttribute("USERID");
    }

    @AttributeSetter
    public void setSessionId(String sessionId) {
        setAttribute("SESSIONID", sessionId);
    }

    @AttributeGetter
    public String getSessionId() {
        return (String) getAttribute("SESSIONID");
    }

    // Derives proxy status from TYPE alone: only the exact value P gives true, so an unset TYPE, a
    // lower-case p or a longer code such as PX gives false. SOLD instead keeps a separate PROXYBID
    // flag.
    public boolean isProxyBid() {
        return "P".equals(getType());
    }

    // Uses the same online check as SOLD, passing TYPE, which may be null, to
    // BidderType.isOnlineBid.
    public boolean isOnlineBid() {
        return BidderType.isOnlineBid(getType());
    }
}
