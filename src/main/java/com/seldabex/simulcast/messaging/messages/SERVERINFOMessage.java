/*
 * Defines the SERVERINFO message type, which carries a host and a protocol as strings and a port
 * and a timeout as BigInteger values, under the keys HOST, PROTO, PORT and TIMEOUT. Its
 * isAllowedToSend returns false for every user type, and getOID wraps a fixed four-part
 * identifier.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

@SuppressWarnings({"unused"})
public class SERVERINFOMessage
        extends Message
        implements Cloneable
{

    private static final int[] oid = new int[]{1, 12, 14, 100};

    public SERVERINFOMessage()
    {
        super("SERVERINFO");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAllowedToSend(String userType)
    {
        return false;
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
    public void setHost(String host)
    {
        setAttribute("HOST", host);
    }


    @AttributeGetter
    public String getHost()
    {
        return (String) getAttribute("HOST");
    }


    @AttributeSetter
    public void setProtocol(String protocol)
    {
        setAttribute("PROTO", protocol);
    }


    @AttributeGetter
    public String getProtocol()
    {
        return (String) getAttribute("PROTO");
    }


    // No range check is made here, so any BigInteger, including a negative or very large value, is
    // stored as given.
    @AttributeSetter
    public void setPort(BigInteger port)
    {
        setAttribute("PORT", port);
    }


    @AttributeGetter
    public BigInteger getPort()
    {
        return (BigInteger) getAttribute("PORT");
    }


    // As with the port, the value is stored unchanged, with no check for sign or size.
    @AttributeSetter
    public void setTimeout(BigInteger timeout)
    {
        setAttribute("TIMEOUT", timeout);
    }


    @AttributeGetter
    public BigInteger getTimeout()
    {
        return (BigInteger) getAttribute("TIMEOUT");
    }

}
