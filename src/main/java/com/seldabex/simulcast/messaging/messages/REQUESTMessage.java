/*
 * Defines the REQUEST message type, which carries a single string attribute under the key KEY and
 * identifies itself by the REQUEST name and a fixed object identifier.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

@SuppressWarnings({"unused"})
public class REQUESTMessage
        extends Message
        implements Cloneable
{

    private static final int[] oid = new int[]{1, 12, 14, 49};

    public REQUESTMessage()
    {
        super("REQUEST");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAllowedToSend(String userType)
    {
        // Calling equals on the constant keeps a null userType from throwing. Only the exact,
        // case-sensitive string Block may send.
        return "Block".equals(userType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ASN1ObjectIdentifier getOID()
    {
        return new ASN1ObjectIdentifier(oid);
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
