/*
 * Defines the SOLD message type, which records a sale on a virtual lane and run. It holds the bid
 * amount, the bidder type and number, the conditional, override, proxy and your-vehicle flags,
 * representative and dealer details, a session id and free text. Each field is read and written
 * through the inherited attribute calls under its own key. Boolean fields come in two forms: a
 * Boolean getter that may return null, and an is-method that turns an unset value into false. Only
 * the user type Block may send it.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.helpers.BidderType;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SOLDMessage
        extends Message
        implements Cloneable
{

    private static final int[] oid = new int[]{1, 12, 14, 32};

    public SOLDMessage()
    {
        super("SOLD");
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

    // The run number is a String, not a BigInteger like the lane, so it is stored exactly as the
    // text given, leading zeros included.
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

    @AttributeSetter
    public void setBid(BigInteger bid)
    {
        setAttribute("BID", bid);
    }


    @AttributeGetter
    public BigInteger getBid()
    {
        return (BigInteger) getAttribute("BID");
    }


    @AttributeSetter
    public void setType(String type)
    {
        setAttribute("TYPE", type);
    }


    @AttributeGetter
    public String getType()
    {
        return (String) getAttribute("TYPE");
    }


    @AttributeSetter
    public void setConditional(boolean isConditional)
    {
        setAttribute("CONDITIONL", isConditional);
    }


    // Returns null when nothing is stored under CONDITIONL. Use isConditional where a plain true
    // or false is needed.
    @AttributeGetter
    public Boolean getConditional()
    {
        return (Boolean) getAttribute("CONDITIONL");
    }

    public boolean isConditional()
    {
        Boolean val = (Boolean) getAttribute("CONDITIONL");
        return val != null ? val : false;
    }

    // Overloads the inherited two-argument setAttribute with a one-argument form that stores its
    // text under the key ATTRIBUTE. The other setters in this class pass two arguments, so they
    // still reach the inherited method.
    @AttributeSetter
    public void setAttribute(String attr)
    {
        setAttribute("ATTRIBUTE", attr);
    }


    // Likewise, this no-argument getAttribute reads only the ATTRIBUTE key and is separate from
    // the inherited getAttribute(String) that the other getters call.
    @AttributeGetter
    public String getAttribute()
    {
        return (String) getAttribute("ATTRIBUTE");
    }


    @AttributeSetter
    public void setBidderNumber(BigInteger bidderNum)
    {
        setAttribute("BIDDERNO", bidderNum);
    }


    @AttributeGetter
    public BigInteger getBidderNumber()
    {
        return (BigInteger) getAttribute("BIDDERNO");
    }


    @AttributeSetter
    public void setText(String text)
    {
        setAttribute("TEXT", text);
    }


    @AttributeGetter
    public String getText()
    {
        return (String) getAttribute("TEXT");
    }


    @AttributeSetter
    public void setRepsFirstName(String firstName)
    {
        setAttribute("REPFSTNAME", firstName);
    }


    @AttributeGetter
    public String getRepsFirstName()
    {
        return (String) getAttribute("REPFSTNAME");
    }

    // Calls clearAttribute on the REPFSTNAME key rather than setting it to null. The last name,
    // dealer number, rep number and proxy flag use the same pattern.
    public void clearRepsFirstName()
    {
        clearAttribute("REPFSTNAME");
    }


    @AttributeSetter
    public void setRepsLastName(String lastName)
    {
        setAttribute("REPLSTNAME", lastName);
    }


    @AttributeGetter
    public String getRepsLastName()
    {
        return (String) getAttribute("REPLSTNAME");
    }

    public void clearRepsLastName()
    {
        clearAttribute("REPLSTNAME");
    }


    @AttributeSetter
    public void setDealerName(String dealerName)
    {
        setAttribute("DEALERNAME", dealerName);
    }


    @AttributeGetter
    public String getDealerName()
    {
        return (String) getAttribute("DEALERNAME");
    }


    @AttributeSetter
    public void setOverride(boolean override)
    {
        setAttribute("OVERRIDE", override);
    }


    @AttributeGetter
    public Boolean getOverride()
    {
        return (Boolean) getAttribute("OVERRIDE");
    }

    public boolean isOverride()
    {
        Boolean value = (Boolean) getAttribute("OVERRIDE");
        return value != null ? value : false;
    }

    // Classifies the bid by passing the TYPE string, which is null when unset, to
    // BidderType.isOnlineBid. No other field of this message is consulted here.
    public boolean isOnlineBid()
    {
        return BidderType.isOnlineBid(getType());
    }


    @AttributeSetter
    public void setDealerNumber(String number)
    {
        setAttribute("DEALERNUM", number);
    }


    @AttributeGetter
    public String getDealerNumber()
    {
        return (String) getAttribute("DEALERNUM");
    }

    public void clearDealerNumber()
    {
        clearAttribute("DEALERNUM");
    }


    @AttributeSetter
    public void setRepNumber(String number)
    {
        setAttribute("REPNUM", number);
    }


    @AttributeGetter
    public String getRepNumber()
    {
        return (String) getAttribute("REPNUM");
    }

    public void clearRepNumber()
    {
        clearAttribute("REPNUM");
    }


    @AttributeSetter
    public void setProxyBid(boolean b)
    {
        setAttribute("PROXYBID", b);
    }

    @AttributeGetter
    public Boolean getProxyBid()
    {
        return (Boolean) getAttribute("PROXYBID");
    }


    // Unlike isConditional and isOverride, which test for null themselves, this reads PROXYBID
    // through the inherited getBooleanAttribute helper with false as the default.
    public boolean isProxyBid()
    {
        return getBooleanAttribute("PROXYBID", false);
    }

    public void clearProxyBid()
    {
        clearAttribute("PROXYBID");
    }


    @AttributeSetter
    public void setSessionId(String sessionId)
    {
        setAttribute("SESSIONID", sessionId);
    }


    @AttributeGetter
    public String getSessionId()
    {
        return (String) getAttribute("SESSIONID");
    }


    // The explicit Boolean.valueOf stores the same value that autoboxing gives in the other
    // boolean setters.
    @AttributeSetter
    public void setYourVehicle(boolean isYourVehicle)
    {
        setAttribute("YOURVEH", Boolean.valueOf(isYourVehicle));
    }


    @AttributeGetter
    public Boolean getYourVehicle()
    {
        return (Boolean) getAttribute("YOURVEH");
    }

    public boolean isYourVehicle()
    {
        Boolean val = (Boolean) getAttribute("YOURVEH");
        return val != null ? val.booleanValue() : false;
    }

}
