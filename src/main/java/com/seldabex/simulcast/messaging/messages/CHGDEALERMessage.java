/*
 * Carries a CHGDEALER request that only the "Buyer" user type may send. It holds a bidder number,
 * OK-to-bid and high-bidder flags, a user type and name, rep and dealer numbers, and a type. Most
 * of its keys are mixed case (userType, userId, repKey, dealerKey), while BIDDERNO, OKTOBID,
 * HIGHBIDDER and TYPE stay upper case.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

//----------------------------------------------------------------------------------------------------------------
//    CHGDEALER
//----------------------------------------------------------------------------------------------------------------

public class CHGDEALERMessage extends Message implements Cloneable {
    private final static int[] oid = {1, 12, 14, 12};

    public CHGDEALERMessage() {
        super("CHGDEALER");
    }

    @Override
    public boolean isAllowedToSend(String userType) {
        // The check is case-sensitive, so "buyer" or null gives false.
        return "Buyer".equals(userType);
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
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
    public void setOkToBid(boolean okToBid) {
        setAttribute("OKTOBID", okToBid);
    }

    @AttributeGetter
    public Boolean getOkToBid() {
        return (Boolean) getAttribute("OKTOBID");
    }

    /**
     * Turns a missing OKTOBID into false, while getOkToBid returns the raw value, null included.
     * isHighBidder follows the same rule for HIGHBIDDER.
     */
    public boolean isOkToBid() {
        Boolean val = (Boolean) getAttribute("OKTOBID");
        return val != null ? val : false;
    }

    @AttributeSetter
    public void setHighBidder(boolean isHighBidder) {
        setAttribute("HIGHBIDDER", isHighBidder);
    }

    @AttributeGetter
    public Boolean getHighBidder() {
        return (Boolean) getAttribute("HIGHBIDDER");
    }

    public boolean isHighBidder() {
        Boolean val = (Boolean) getAttribute("HIGHBIDDER");
        return val != null ? val : false;
    }

    @AttributeSetter
    public void setUserType(String userType) {
        setAttribute("userType", userType);
    }

    @AttributeGetter
    public String getUserType() {
        return (String) getAttribute("userType");
    }

    /**
     * The user name is stored under the key userId, so code that reads the raw attributes must
     * look for that key, not userName.
     */
    @AttributeSetter
    public void setUserName(String userName) {
        setAttribute("userId", userName);
    }

    @AttributeGetter
    public String getUserName() {
        return (String) getAttribute("userId");
    }


    /**
     * Rep and dealer numbers go under repKey and dealerKey, unlike the REPNO/REPNUM and
     * DEALERNO/DEALERNUM keys of the other messages.
     */
    @AttributeSetter
    public void setRepNumber(String repNum) {
        setAttribute("repKey", repNum);
    }

    @AttributeGetter
    public String getRepNumber() {
        return (String) getAttribute("repKey");
    }

    @AttributeSetter
    public void setDealerNumber(String dealerNum) {
        setAttribute("dealerKey", dealerNum);
    }

    @AttributeGetter
    public String getDealerNumber() {
        return (String) getAttribute("dealerKey");
    }

    @AttributeGetter
    public String getType() {
        return (String) getAttribute("TYPE");
    }

    @AttributeSetter
    public void setType(String type) {
        setAttribute("TYPE", type);
    }

}
