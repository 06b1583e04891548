package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

/**
 * The LOGOFFRESPMessage Message can be received from MAGS indicating that
 * the client has successfully logged off.
 */
public class LOGOFFRESPMessage extends Message implements Cloneable {

    // This is a DMS message.
    private static final int[] oid = new int[] {1, 12, 13, 5};

    /**
     * Create a new Message instance using the given type or message key to
     * identify this message. It is used to lookup message handlers in the
     * MessageHandlerManager.
     */
    public LOGOFFRESPMessage() {
        super("LOGOFFRESP");
    }

    /**
     * No user type may send this message, whatever userType is passed.
     */
    @Override
    public boolean isAllowedToSend(String userType) {
        // This is a server side message.
        return false;
    }

    /**
     * Return the DMS specific ASN1ObjectIdentifier for this message. This value
     * is used to identifying the message binary and should never change.
     *
     * @return the message ASN1ObjectIdentifier.
     */
    public ASN1ObjectIdentifier getOID() {
        // Builds a new identifier on each call from the fixed arcs 1.12.13.5.
        return new ASN1ObjectIdentifier(oid);
    }

    /**
     * Stores above mentioned information as key/value pairs
     */
    @AttributeSetter
    public void setToken(String token) {
        setAttribute("TOKEN", token);
    }

    @AttributeGetter
    public String getToken() {
        return (String)getAttribute("TOKEN");
    }

    @AttributeSetter
    public void setUserType(String userType) {
        // Key spellings here ("userType", "userId", "bidderNum", "dealerNam", "dealerKey",
        // "repKey") match those used in LOGINRESPMessage.
        setAttribute("userType", userType);
    }

    @AttributeGetter
    public String getUserType() {
        return (String)getAttribute("userType");
    }

    @AttributeSetter
    public void setAppType(String appType) {
        setAttribute("appType", appType);
    }

    @AttributeGetter
    public String getAppType() {
        return (String)getAttribute("appType");
    }

    @AttributeSetter
    public void setUserName(String userName) {
        // The key is "userId", although the accessor names say user name.
        setAttribute("userId", userName);
    }

    @AttributeGetter
    public String getUserName() {
        return (String)getAttribute("userId");
    }


    @AttributeSetter
    public void setBidderNumber(BigInteger bidderNumber) {
        // Stored as BigInteger; getBidderNumber casts back to that type.
        setAttribute("bidderNum", bidderNumber);
    }

    @AttributeGetter
    public BigInteger getBidderNumber() {
        return (BigInteger)getAttribute("bidderNum");
    }

    @AttributeSetter
    public void setDealerName(String dealerName) {
        setAttribute("dealerNam", dealerName);
    }

    @AttributeGetter
    public String getDealerName() {
        return (String)getAttribute("dealerNam");
    }

    @AttributeSetter
    public void setDealerKey(String dealerKey) {
        setAttribute("dealerKey", dealerKey);
    }

    @AttributeGetter
    public String getDealerKey() {
        return (String)getAttribute("dealerKey");
    }

    @AttributeSetter
    public void setRepKey(String repKey) {
        setAttribute("repKey", repKey);
    }

    @AttributeGetter
    public String getRepKey() {
        return (String)getAttribute("repKey");
    }
}
