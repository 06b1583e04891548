/*
 * Defines the RECONNECT message type, a Message subclass named RECONNECT whose accessors read and
 * write string attributes under the keys TOKEN, CHANNELKEY and KEY through the inherited attribute
 * calls. Every user type, including null, may send it.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

@SuppressWarnings({"unused"})
public class RECONNECTMessage
        extends Message
        implements Cloneable
{

    private static final int[] oid = {1, 12, 13, 100};

    public RECONNECTMessage()
    {
        super("RECONNECT");
    }

    @Override
    public boolean isAllowedToSend(String userType)
    {
        return true;
    }

    @Override
    public ASN1ObjectIdentifier getOID()
    {
        // A new identifier object is built from the shared static oid array on each call.
        return new ASN1ObjectIdentifier(oid);
    }

    @AttributeSetter
    public void setToken(String token)
    {
        setAttribute("TOKEN", token);
    }


    @AttributeGetter
    public String getToken()
    {
        return (String) getAttribute("TOKEN");
    }

    // This pair carries no AttributeSetter or AttributeGetter mark, unlike the token and key
    // accessors.
    public void setChannelKey(String key)
    {
        setAttribute("CHANNELKEY", key);
    }


    public String getChannelKey()
    {
        return (String) getAttribute("CHANNELKEY");
    }

    @AttributeSetter
    public void setKey(String key)
    {
        setAttribute("KEY", key);
    }


    @AttributeGetter
    public String getKey()
    {
        return (String) getAttribute("KEY");
    }

}
