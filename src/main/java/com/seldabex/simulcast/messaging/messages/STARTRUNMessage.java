/*
 * Defines the STARTRUN message type, which carries a virtual lane and run number together with the
 * asking amount, a buyer count, the seller's name and phone, a RESTART.START value, and online,
 * track-interested and watch flags. Fields are stored as attributes under fixed keys and read back
 * by casting. Each boolean flag has a nullable Boolean getter and an is-method that treats unset
 * as false. Only the user type Block may send it, and the seller name and phone can be cleared.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

@SuppressWarnings({"unused"})
public class STARTRUNMessage
        extends Message
        implements Cloneable
{

    private static final int[] oid = new int[]{1, 12, 14, 33};

    public STARTRUNMessage()
    {
        super("STARTRUN");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAllowedToSend(String userType)
    {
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
    public void setVirtualLane(BigInteger vLaneNum)
    {
        setAttribute("VLANENO", vLaneNum);
    }


    @AttributeGetter
    public BigInteger getVirtualLane()
    {
        return (BigInteger) getAttribute("VLANENO");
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

    // The key contains a dot and is passed as one literal string, like every other key.
    @AttributeSetter
    public void setRestartStartAttribute(String attr)
    {
        setAttribute("RESTART.START", attr);
    }

    @AttributeGetter
    public String getRestartStartAttribute()
    {
        return (String) getAttribute("RESTART.START");
    }


    @AttributeSetter
    public void setAsk(BigInteger ask)
    {
        setAttribute("ASK", ask);
    }

    @AttributeGetter
    public BigInteger getAsk()
    {
        return (BigInteger) getAttribute("ASK");
    }


    // The int is widened to BigInteger for storage so that it matches the BigInteger cast in
    // getBuyerCount; for example, setBuyerCount(12) stores BigInteger 12.
    @AttributeSetter
    public void setBuyerCount(int buyerCount)
    {
        setAttribute("BUYERCNT", BigInteger.valueOf(buyerCount));
    }

    // Returns 0 when BUYERCNT is unset, so zero buyers and an unset count read the same. A stored
    // BigInteger outside int range is narrowed by intValue to its low 32 bits, so 2^32 + 5 reads
    // back as 5.
    @AttributeGetter
    public int getBuyerCount()
    {
        BigInteger val = (BigInteger) getAttribute("BUYERCNT");
        return val != null ? val.intValue() : 0;
    }


    @AttributeSetter
    public void setSellerName(String sellerName)
    {
        setAttribute("SELLERNAME", sellerName);
    }


    @AttributeGetter
    public String getSellerName()
    {
        return (String) getAttribute("SELLERNAME");
    }

    public void clearSellerName()
    {
        clearAttribute("SELLERNAME");
    }


    @AttributeSetter
    public void setSellerPhone(String sellerPhone)
    {
        setAttribute("SELLERPHONE", sellerPhone);
    }

    @AttributeGetter
    public String getSellerPhone()
    {
        return (String) getAttribute("SELLERPHONE");
    }

    public void clearSellerPhone()
    {
        clearAttribute("SELLERPHONE");
    }


    // Each boolean setter here boxes through Boolean.valueOf, matching the Boolean cast in its
    // getter and is-method.
    @AttributeSetter
    public void setSellerOnline(boolean isSellerOnline)
    {
        setAttribute("SELLERONLINE", Boolean.valueOf(isSellerOnline));
    }


    @AttributeGetter
    public Boolean getSellerOnline()
    {
        return (Boolean) getAttribute("SELLERONLINE");
    }

    // Treats an unset SELLERONLINE as false. The auctioneer, track-interested and watch flags
    // below follow the same pattern, so through the is-methods false and unset look the same, and
    // only the Boolean getters tell them apart.
    public boolean isSellerOnline()
    {
        Boolean val = (Boolean) getAttribute("SELLERONLINE");
        return val != null ? val.booleanValue() : false;
    }


    @AttributeSetter
    public void setAuctioneerOnline(boolean isAuctioneerOnline)
    {
        setAttribute("AUCTIONEERONLINE", Boolean.valueOf(isAuctioneerOnline));
    }


    @AttributeGetter
    public Boolean getAuctioneerOnline()
    {
        return (Boolean) getAttribute("AUCTIONEERONLINE");
    }

    public boolean isAuctioneerOnline()
    {
        Boolean val = (Boolean) getAttribute("AUCTIONEERONLINE");
        return val != null ? val.booleanValue() : false;
    }


    @AttributeSetter
    public void setTrackInterested(boolean isTrackInterested)
    {
        setAttribute("TRACKINTERESTED", Boolean.valueOf(isTrackInterested));
    }

    @AttributeGetter
    public Boolean getTrackInterested()
    {
        return (Boolean) getAttribute("TRACKINTERESTED");
    }

    public boolean isTrackInterested()
    {
        Boolean val = (Boolean) getAttribute("TRACKINTERESTED");
        return val != null ? val.booleanValue() : false;
    }


    @AttributeSetter
    public void setWatch(boolean watch)
    {
        setAttribute("WATCH", Boolean.valueOf(watch));
    }

    @AttributeGetter
    public Boolean getWatch()
    {
        return (Boolean) getAttribute("WATCH");
    }

    public boolean isWatch()
    {
        Boolean val = (Boolean) getAttribute("WATCH");
        return val != null ? val.booleanValue() : false;
    }

}
