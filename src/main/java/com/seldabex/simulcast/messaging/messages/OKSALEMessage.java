package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

/**
 * The Message class represents a single Message to be
 * received to or sent to a remote DMS server. The data
 * will be sent or received as a single binary blob.
 * 
 * A Message contains a type which indicates which other
 * Message instances may deliver to it, and a type verifier
 * which determines if the message can be parsed and if the
 * message will be accepted.
 * 
 * These instances are stored in a MessageMapping which can
 * determine which Message instance should be sent based on
 * a type field.
 */
public class OKSALEMessage extends Message implements Cloneable {

    // This is a DMS message.
    private static final int[] oid = new int[] {1, 12, 14, 25};
    

    /** 
     * Create a new Message instance using the given type
     * or message key to identify this message.
     *
     * It is used to lookup message handlers in the
     * MessageHandlerManager.
     */
    public OKSALEMessage() {
        super("OKSALE");
    }

	/**
     * Return the DMS specific ASN1ObjectIdentifier for this
     * message.  This value is used to identifying the message binary
     * and should never change.
     *
     * @return the message ASN1ObjectIdentifier.
     */
    public ASN1ObjectIdentifier getOID() {
        // Builds a new identifier on each call from the fixed arcs 1.12.14.25.
        return new ASN1ObjectIdentifier(oid);
    }

    @Override
    public boolean isAllowedToSend(String userType) {
        // Only the exact, case-sensitive "Seller" may send; null yields false.
        return "Seller".equals(userType);
    }
    
    /**
     * Stores above mentioned information as key/value pairs
     */
    
    @AttributeSetter
    public void setVirtualLane(BigInteger vLaneNum) {
        setAttribute("VLANENO", vLaneNum);
    }
    
    @AttributeGetter
    public BigInteger getVirtualLane() {
        return (BigInteger)getAttribute("VLANENO");
    }
    

    @AttributeSetter
    public void setRunNumber(String runNum) {
        setAttribute("RUNNO", runNum);
    }
    
    @AttributeGetter
    public String getRunNumber() {
        return (String)getAttribute("RUNNO");
    }
    

    @AttributeSetter
    public void setAmount(BigInteger amount) {
        // The amount is a BigInteger, so getAmount casts to that type.
        setAttribute("AMOUNT", amount);
    }
    
    @AttributeGetter
    public BigInteger getAmount() {
        return (BigInteger)getAttribute("AMOUNT");
    }

    @AttributeSetter
    public void setSeller(String seller) {
        setAttribute("SELLER", seller);
    }
    
    @AttributeGetter
    public String getSeller() {
        return (String)getAttribute("SELLER");
    }

    @AttributeSetter
    public void setSessionId(String sessionId) {
        // Uses the same "SESSIONID" key as NOSALEMessage.
        setAttribute("SESSIONID", sessionId);
    }
    
    @AttributeGetter
    public String getSessionId() {
        return (String)getAttribute("SESSIONID");
    }

}
