/*
 * Defines the SERVERREQ message type, which bundles a client name, a token, virtual and actual
 * lane numbers, an auction id and a sale number as attributes. Lane numbers are BigInteger and the
 * rest are strings, and each is read back by casting the value stored under its key. No user type
 * may send it, because isAllowedToSend returns false for all input.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

@SuppressWarnings({"unused"})
public class SERVERREQMessage
        extends Message
        implements Cloneable
{

    private static final int[] oid = new int[]{1, 12, 14, 101};

    public SERVERREQMessage()
    {
        super("SERVERREQ");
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
    public void setClient(String client)
    {
        setAttribute("CLIENT", client);
    }


    @AttributeGetter
    public String getClient()
    {
        return (String) getAttribute("CLIENT");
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


    @AttributeSetter
    public void setVirtualLaneNumber(BigInteger vLaneNum)
    {
        setAttribute("VLANENO", vLaneNum);
    }


    @AttributeGetter
    public BigInteger getVirtualLaneNumber()
    {
        return (BigInteger) getAttribute("VLANENO");
    }


    // The actual lane has its own key, ALANE, so it is stored apart from the virtual lane under
    // VLANENO, and the two values can differ.
    @AttributeSetter
    public void setActualLaneNumber(BigInteger aLaneNum)
    {
        setAttribute("ALANE", aLaneNum);
    }


    @AttributeGetter
    public BigInteger getActualLaneNumber()
    {
        return (BigInteger) getAttribute("ALANE");
    }


    @AttributeSetter
    public void setAuctionId(String auctionID)
    {
        setAttribute("AUCTID", auctionID);
    }


    @AttributeGetter
    public String getAuctionId()
    {
        return (String) getAttribute("AUCTID");
    }


    // The sale number is kept under SALENO here, while SALESTAT uses SALENMBR for accessors with
    // the same names, so the two message types do not share this key.
    @AttributeSetter
    public void setSaleNumber(String saleNum)
    {
        setAttribute("SALENO", saleNum);
    }


    @AttributeGetter
    public String getSaleNumber()
    {
        return (String) getAttribute("SALENO");
    }

}
