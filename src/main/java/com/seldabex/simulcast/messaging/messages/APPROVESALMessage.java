/*
 * Gives the APPROVESAL message typed access to the attribute store it inherits from Message. Each
 * setter writes one value under a fixed upper-case key, and the matching getter reads it back with
 * a cast. The value under APPROVEFLG also decides, in isAllowedToSend, which user type may send
 * the message, so that flag has to be set before the send check runs. Each accessor pair carries
 * the json package's getter and setter annotations.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

//----------------------------------------------------------------------------------------------------------------
//    Approve sale
//----------------------------------------------------------------------------------------------------------------

public class APPROVESALMessage extends Message implements Cloneable {


    /**
     * Arc values for this message's object identifier. getOID wraps this shared array in a new
     * ASN1ObjectIdentifier on each call. The last element is what sets it apart from the other
     * messages here: 2 for ASK and 4 for BIDDERREG.
     */
    private final static int[] oid = {1, 12, 14, 1};

    public APPROVESALMessage() {
        super("APPROVESAL");
    }

    /**
     * Only two kinds of flag and user type pairs return true: flag "P" with "Block", and flag "Y",
     * "R" or "I" with "Seller". Any other flag, such as "N", falls out of the switch with false,
     * and flag "R" with user type "Block" also gives false. The flag must be present, because a
     * switch on a null String throws NullPointerException.
     */
    @Override
    public boolean isAllowedToSend(String userType) {
        boolean retVal = false;

        switch (getApproveFlag()) {

            case "P":
                if ("Block".equals(userType))
                    retVal = true;
                break;

            case "Y":
            case "R":
            case "I":
                if ("Seller".equals(userType))
                    retVal = true;
                break;

        }

        return retVal;
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    @AttributeSetter
    public void setVirtualLane(BigInteger vlaneNum) {
        setAttribute("VLANENO", vlaneNum);
    }

    @AttributeGetter
    public BigInteger getVirtualLane() {
        // The cast throws ClassCastException if the value under VLANENO was stored as another
        // type, and the same holds for each cast getter below.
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
    public void setBid(BigInteger bid) {
        setAttribute("BID", bid);
    }

    @AttributeGetter
    public BigInteger getBid() {
        return (BigInteger) getAttribute("BID");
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
    public void setApproveFlag(String flag) {
        // isAllowedToSend compares this value case-sensitively, so "p" does not count as "P".
        setAttribute("APPROVEFLG", flag);
    }

    @AttributeGetter
    public String getApproveFlag() {
        return (String) getAttribute("APPROVEFLG");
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
    public void setSeller(String seller) {
        setAttribute("SELLER", seller);
    }

    @AttributeGetter
    public String getSeller() {
        return (String) getAttribute("SELLER");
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
