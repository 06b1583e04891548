/*
 * Models a BIDDERREG registration as typed accessors over the inherited attribute store. It holds
 * bidder, dealer, rep and signer numbers, the rep's names, the dealer's name, city and state, and
 * an initial-registration flag. Its send check returns false for every user type. The flag is the
 * one field read through getBooleanAttribute, with false as the fallback, rather than through a
 * raw cast, so its getters return a primitive boolean.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

//----------------------------------------------------------------------------------------------------------------
//    BIDDERREG
//----------------------------------------------------------------------------------------------------------------

public class BIDDERREGMessage extends Message implements Cloneable {
    private final static int[] oid = {1, 12, 14, 4};

    public BIDDERREGMessage() {
        super("BIDDERREG");
    }

    /**
     * Returns false whatever the argument, including null.
     */
    @Override
    public boolean isAllowedToSend(String userType) {
        // not supported
        return false;
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }


    /**
     * The bidder number is a BigInteger, while the dealer, rep and signer numbers are Strings. The
     * keys here, DEALERNO and REPNO, differ from the DEALERNUM and REPNUM keys that BIDRECMessage
     * uses for setters of the same names.
     */
    @AttributeSetter
    public void setBidderNumber(BigInteger bidderNum) {
        setAttribute("BIDDERNO", bidderNum);
    }

    @AttributeGetter
    public BigInteger getBidderNumber() {
        return (BigInteger) getAttribute("BIDDERNO");
    }

    @AttributeSetter
    public void setDealerNumber(String dealerNum) {
        setAttribute("DEALERNO", dealerNum);
    }

    @AttributeGetter
    public String getDealerNumber() {
        return (String) getAttribute("DEALERNO");
    }

    @AttributeSetter
    public void setRepNumber(String repNum) {
        setAttribute("REPNO", repNum);
    }

    @AttributeGetter
    public String getRepNumber() {
        return (String) getAttribute("REPNO");
    }

    @AttributeSetter
    public void setSignerNumber(String signerNum) {
        setAttribute("SIGNERNO", signerNum);
    }

    @AttributeGetter
    public String getSignerNumber() {
        return (String) getAttribute("SIGNERNO");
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

    /**
     * The primitive is boxed to Boolean when it is passed to setAttribute.
     */
    @AttributeSetter
    public void setInitialRegistration(boolean b) {
        setAttribute("INITIALREG", b);
    }

    /**
     * Delegates to isInitialRegistration, so both names give the same answer. Only this form
     * carries the getter annotation.
     */
    @AttributeGetter
    public boolean getInitialRegistration() {
        return isInitialRegistration();
    }

    public boolean isInitialRegistration() {
        // Passes false as the fallback argument for INITIALREG.
        return getBooleanAttribute("INITIALREG", false);
    }

    @AttributeSetter
    public void setDealerCity(String dlrCity) {
        setAttribute("DLRCITY", dlrCity);
    }

    @AttributeGetter
    public String getDealerCity() {
        return (String) getAttribute("DLRCITY");
    }

    @AttributeSetter
    public void setDealerState(String dlrState) {
        setAttribute("DLRSTATE", dlrState);
    }

    @AttributeGetter
    public String getDealerState() {
        return (String) getAttribute("DLRSTATE");
    }

}
