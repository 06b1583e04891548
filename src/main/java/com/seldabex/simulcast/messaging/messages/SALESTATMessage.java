/*
 * Defines the SALESTAT message type, a Message subclass that holds lane, auction, sale year, sale
 * number, run number and an encapsulation flag as attributes keyed by short upper-case names.
 * Numeric fields are kept as BigInteger and text fields as String, and each getter casts whatever
 * the base class returns for its key. No user type may send it, since isAllowedToSend returns
 * false for every input.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

@SuppressWarnings({"unused"})
public class SALESTATMessage
        extends Message
        implements Cloneable
{

    private static final int[] oid = new int[]{1, 12, 14, 28};

    public SALESTATMessage()
    {
        super("SALESTAT");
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
    public void setVirtualLaneNumber(BigInteger vLaneNum)
    {
        setAttribute("VLANENO", vLaneNum);
    }


    @AttributeGetter
    public BigInteger getVirtualLaneNumber()
    {
        return (BigInteger) getAttribute("VLANENO");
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


    @AttributeSetter
    public void setSaleYear(BigInteger saleYear)
    {
        setAttribute("SALEYEAR", saleYear);
    }

    @AttributeGetter
    public BigInteger getSaleYear()
    {
        return (BigInteger) getAttribute("SALEYEAR");
    }

    @AttributeSetter
    public void setSaleNumber(String saleNum)
    {
        setAttribute("SALENMBR", saleNum);
    }

    @AttributeGetter
    public String getSaleNumber()
    {
        return (String) getAttribute("SALENMBR");
    }

    @AttributeSetter
    public void setRunNumber(String runNum)
    {
        setAttribute("RUNNO", runNum);
    }

    @AttributeGetter
    public String getRunNumber()
    {
        return (String) getAttribute("RUNNO");
    }

    // The primitive is autoboxed to a Boolean before storage, which is the type isEncapsulated
    // casts back to.
    @AttributeSetter
    public void setEncapsulated(boolean val)
    {
        setAttribute("ENCAP", val);
    }

    // Maps an unset flag to false: when nothing is stored under ENCAP, the null result becomes
    // false, so a null is never unboxed.
    public boolean isEncapsulated()
    {
        Boolean val = (Boolean) getAttribute("ENCAP");
        return val == null ? false : val;
    }

    // Gives the annotated getter a primitive result by delegating to isEncapsulated, so an unset
    // flag reads as false rather than null.
    @AttributeGetter
    public boolean getEncapsulated()
    {
        return isEncapsulated();
    }

}
