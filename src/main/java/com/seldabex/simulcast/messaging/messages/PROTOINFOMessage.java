package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

/**
 * Unlike the sibling messages, this class does not declare Cloneable.
 */
public class PROTOINFOMessage extends Message {
    
    // This is a DMS message.
    private static final int[] oid = new int[] {1, 12, 14, 104};
    
    
    /** 
     * Create a new Message instance using the given type
     * or message key to identify this message.
     *
     * It is used to lookup message handlers in the
     * MessageHandlerManager.
     */
    public PROTOINFOMessage() {
        super("PROTOINFO");
    }
    
    
    @Override
    public boolean isAllowedToSend(String userType) {
        // No user type may send this message.
        return false;
    }
    
    /**
     * Return the DMS specific ASN1ObjectIdentifier for this
     * message.  This value is used to identifying the message binary
     * and should never change.
     *
     * @return the message ASN1ObjectIdentifier.
     */
    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }
    
    
    /**
     * Stores above mentioned information as key/value pairs
     */
    @AttributeSetter
    public void setProtocol(String protocol) {
        // "PROTOCOL" is the only attribute this message carries.
        setAttribute("PROTOCOL", protocol);
    }
    
    @AttributeGetter
    public String getProtocol() {
        return (String)getAttribute("PROTOCOL");
    }
    
}
