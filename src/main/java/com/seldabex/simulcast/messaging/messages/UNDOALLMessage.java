/*
 * Defines the UNDOALL message, which carries a virtual lane, run number and start cost as keyed
 * attributes, set and read through the inherited accessors. It reports a fixed ASN.1 identifier,
 * and only the "Block" user type may send it.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

public class UNDOALLMessage extends Message implements Cloneable {

    private static final int[] oid = {1, 12, 14, 35};

    public UNDOALLMessage() {
        super("UNDOALL");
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
    public void setVirtualLane(BigInteger vLaneNum) {
        this.setAttribute("VLANENO", vLaneNum);
    }

    @AttributeGetter
    public BigInteger getVirtualLane() {
        return (BigInteger) this.getAttribute("VLANENO");
    }

    @AttributeSetter
    public void setRunNumber(String runNum) {
        // The run number is stored under SALERUNNO here, not under the RUNNO key most messages in
        // this package use, so code that reads this message by key must ask for SALERUNNO.
        this.setAttribute("SALERUNNO", runNum);
    }

    @AttributeGetter
    public String getRunNumber() {
        return (String) this.getAttribute("SALERUNNO");
    }

    @AttributeSetter
    public void setStartCost(BigInteger startCost) {
        this.setAttribute("STARTCOST", startCost);
    }

    @AttributeGetter
    public BigInteger getStartCost() {
        return (BigInteger) this.getAttribute("STARTCOST");
    }
}
