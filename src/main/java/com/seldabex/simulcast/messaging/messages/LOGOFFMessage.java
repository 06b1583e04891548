package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

/**
 * The LOGOFFMessage Message can be sent to MAGS indicating that
 * the client would like to be log off.
 *
 */
public class LOGOFFMessage extends Message implements Cloneable {

    // This is a DMS message.
    private static final int[] oid = new int[] {1, 12, 13, 4};
    
    /**
     * Passed to the superclass as the message key used for handler lookup.
     */
    public static final String MESSAGE_KEY = "LOGOFF"; 
    
    /** Attribute Keys for message */
    public static final String TOKEN = "TOKEN"; 
    
    /** 
     * Create a new Message instance using the given type
     * or message key to identify this message.
     *
     * It is used to lookup message handlers in the
     * MessageHandlerManager.
     */
    public LOGOFFMessage() {
        super(MESSAGE_KEY);
    }
    
    /**
     * Any user type may send a logoff, null included.
     */
    @Override
    public boolean isAllowedToSend(String userType) {
        return true;
    }

    
	/**
     * Return the DMS specific ASN1ObjectIdentifier for this
     * message.  This value is used to identifying the message binary
     * and should never change.
     *
     * @return the message ASN1ObjectIdentifier.
     */
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    /**
     * Stores above mentioned information as key/value pairs
     */
    @AttributeSetter
    public void setToken(String token) {
        // Uses the shared TOKEN constant so the setter and getter cannot drift apart.
        setAttribute(TOKEN, token);
    }
    
    @AttributeGetter
    public String getToken() {
        return (String)getAttribute(TOKEN);
    }
}
