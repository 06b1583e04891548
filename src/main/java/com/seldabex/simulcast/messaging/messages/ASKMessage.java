/*
 * Carries an ASK message that holds a virtual lane, a run number and a price in the inherited
 * attribute store, under VLANENO, RUNNO and PRICE, and reads each back with a cast.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

//----------------------------------------------------------------------------------------------------------------
//    ASK
//----------------------------------------------------------------------------------------------------------------

public class ASKMessage extends Message implements Cloneable {
    /**
     * The last arc, 2, separates this identifier from APPROVESAL's, which ends in 1.
     */
    private final static int[] oid = {1, 12, 14, 2};


    public ASKMessage() {
        super("ASK");
    }

    /**
     * Only the "Block" user type may send. Null or any other value, including "block", gives
     * false, because equals is called on the literal.
     */
    @Override
    public boolean isAllowedToSend(String userType) {
        return "Block".equals(userType);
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
    public void setPrice(BigInteger price) {
        setAttribute("PRICE", price);
    }

    @AttributeGetter
    public BigInteger getPrice() {
        return (BigInteger) getAttribute("PRICE");
    }

}
