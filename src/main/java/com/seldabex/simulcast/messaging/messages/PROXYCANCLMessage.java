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
public class PROXYCANCLMessage extends Message implements Cloneable {

    // This is a DMS message.
    private static final int[] oid = new int[] {1, 12, 14, 46};
    
	// Possible values of the TYPE attribute.
	public static final String ANNOUNCEMENT = "announcement";
	/**
	 * These values are for the TYPE attribute, but setType does not check against them.
	 */
	public static final String PROBLEM_FILE = "problemfile";
	public static final String MILEAGE      = "mileage";
	
    /** 
     * Create a new Message instance using the given type
     * or message key to identify this message.
     *
     * It is used to lookup message handlers in the
     * MessageHandlerManager.
     */
    public PROXYCANCLMessage() {
        super("PROXYCANCL");
    }

    @Override
    public boolean isAllowedToSend(String userType)  {
        // Only the exact, case-sensitive "Block" may send; null yields false.
        return "Block".equals(userType);
    }
   
    /**
     * Return the DMS specific ASN1ObjectIdentifier for this
     * message.  This value is used to identifying the message binary
     * and should never change.
     *
     * @return the message ASN1ObjectIdentifier.
     */
    public ASN1ObjectIdentifier getOID()  {
        return new ASN1ObjectIdentifier(oid);
    }

    /**
     * Stores above mentioned information as key/value pairs
     */
    
    @AttributeSetter
    public void setVirtualLaneNumber(BigInteger vLaneNum) {
        // Stored under "VLANENO", the same key NOSALEMessage and OKSALEMessage use.
        setAttribute("VLANENO", vLaneNum);
    }
    
    @AttributeGetter
    public BigInteger getVirtualLaneNumber() {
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
    public void setOrigText(String origText) {
        // ORIGTEXT and NEWTEXT are independent keys. Nothing here requires both to be set.
        setAttribute("ORIGTEXT", origText);
    }
    
    @AttributeGetter
    public String getOrigText() {
        return (String)getAttribute("ORIGTEXT");
    }
    
    @AttributeSetter
    public void setNewText(String newText) {
        setAttribute("NEWTEXT", newText);
    }
    
    @AttributeGetter
    public String getNewText() {
        return (String)getAttribute("NEWTEXT");
    }
    
    @AttributeSetter
    public void setType(String type) {
        // Any string is accepted, not only ANNOUNCEMENT, PROBLEM_FILE or MILEAGE.
        setAttribute("TYPE", type);
    }
    
    @AttributeGetter
    public String getType() {
        return (String)getAttribute("TYPE");
    }
}
