/*
 * Represents one COUNTEROFF message as named attributes held by the Message base class. Each typed
 * setter stores a value under a fixed upper-case key, and the matching getter reads it back with a
 * cast. The APPROVEFLG value controls two things: who may send the message, checked in
 * isAllowedToSend, and the results of the three isCounterOffer predicates. Until that flag is set,
 * sending is refused for everyone and all three predicates return false.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.helpers.BidderType;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

/**
 * A COUNTEROFF message represents a processed counter bid of some sort, most likely a vote from the
 * seller or a counter bid response from an online bidder.
 * <div>Messge Specification: </div>
 * <ul>
 * <li>Type: COUNTEROFF</li>
 * <li>OID: 1.12.14.14</li>
 * <li>Description: CounterOffer</li>
 * <li>Parameters: 
 * Has numerous attributes included the vLaneId, a flag indicating what type of counter offer 
 * it is, the bidderType, and the bid/counterbid values.
 * </li>
 * </ul>
 */
public class COUNTEROFFMessage extends Message implements Cloneable
{
  private static final int[] oid = {1, 12, 14, 14};
  
  public COUNTEROFFMessage()
  {
    super("COUNTEROFF");
  }

  /**
   * Permission depends only on the approve flag. With "$", a Seller or Block user may send; with
   * "R" or "O", a Buyer or Block user may. A missing or unknown flag refuses everyone. Example:
   * flag "O" with userType "Buyer" gives true, and the same flag with "Seller" gives false.
   */
  @Override
  public boolean isAllowedToSend(String userType)
  {
      String flag = getApproveFlag();
      // This check is required because a switch on a null String throws NullPointerException.
      if (flag == null) {
        return false;
      }
      // Matching is exact and case-sensitive, so a lower-case "r" or "o" falls to default and
      // refuses every user type.
      switch(flag)
      {
        case "$":
          // Putting the literal first in equals keeps a null userType from throwing; it simply
          // yields false.
          return "Seller".equals(userType) || "Block".equals(userType);
        case "R":
        case "O":
          return "Buyer".equals(userType) || "Block".equals(userType);
        default:
          return false;
      }
  }
  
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
    // The cast throws ClassCastException if the value stored under VLANENO is not a BigInteger.
    return (BigInteger)getAttribute("VLANENO");
  }

  @AttributeSetter
  public void setRunNumber(String runNum)
  {
    setAttribute("RUNNO", runNum);
  }

  @AttributeGetter
  public String getRunNumber()
  {
    return (String)getAttribute("RUNNO");
  }

  @AttributeSetter
  public void setBid(BigInteger bid)
  {
    setAttribute("BID", bid);
  }

  @AttributeGetter
  public BigInteger getBid()
  {
    return (BigInteger)getAttribute("BID");
  }

  @AttributeSetter
  public void setCounterBid(BigInteger counterBid)
  {
    setAttribute("COUNTERBID", counterBid);
  }

  @AttributeGetter
  public BigInteger getCounterBid()
  {
    return (BigInteger)getAttribute("COUNTERBID");
  }

  @AttributeSetter
  public void setBidderNumber(BigInteger bidderNum)
  {
    setAttribute("BIDDERNO", bidderNum);
  }

  @AttributeGetter
  public BigInteger getBidderNumber()
  {
    return (BigInteger)getAttribute("BIDDERNO");
  }
  
  @AttributeSetter
  public void setType(String type)
  {
    setAttribute("TYPE", type);
  }
  
  @AttributeGetter
  public String getType()
  {
    return (String)getAttribute("TYPE");
  }
  
  /**
   * The primitive is boxed to Boolean when stored, so getBuyerOnline returns null until this has
   * been called.
   */
  @AttributeSetter
  public void setBuyerOnline(boolean isOnline)
  {
    setAttribute("BUYERONL", isOnline);
  }

  @AttributeGetter
  public Boolean getBuyerOnline()
  {
    return (Boolean)getAttribute("BUYERONL");
  }
  
  /**
   * Unlike getBuyerOnline, this never returns null: an unset BUYERONL is read as false.
   */
  public boolean isBuyerOnline()
  {
    Boolean val = (Boolean)getAttribute("BUYERONL");
    return val != null ? val.booleanValue(): false;
  }
  
  @AttributeSetter
  public void setApproveFlag(String flag)
  {
    setAttribute("APPROVEFLG", flag);
  }
  
  @AttributeGetter
  public String getApproveFlag()
  {
    return (String)getAttribute("APPROVEFLG");
  }
  
  @AttributeSetter
  public void setRepsFirstName(String firstName)
  {
    setAttribute("REPFSTNAME", firstName);
  }
  
  @AttributeGetter
  public String getRepsFirstName()
  {
    return (String)getAttribute("REPFSTNAME");
  }
  
  /**
   * Goes through clearAttribute for REPFSTNAME rather than passing null to the setter;
   * clearRepsLastName does the same for the last name.
   */
  public void clearRepsFirstName() {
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
    return (String)getAttribute("REPLSTNAME");
  }
  
  public void clearRepsLastName() {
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
    return (String)getAttribute("DEALERNAME");
  }
  
  /**
   * The three predicates test the same APPROVEFLG value against different literals, so at most one
   * is true, and all are false when the flag is unset.
   */
  public boolean isCounterOfferMade()
  {
    return "$".equals(getApproveFlag());
  }
  
  public boolean isCounterOfferApproved()
  {
    return "O".equals(getApproveFlag());
  }
  
  public boolean isCounterOfferRejected()
  {
    return "R".equals(getApproveFlag());
  }
  
  /**
   * Decided by BidderType from the TYPE attribute, not from BUYERONL; the two attributes are set
   * separately.
   */
  public boolean isOnlineBid()
  {
      return BidderType.isOnlineBid(getType());
  }
  
  @AttributeSetter
  public void setUserId(String userId)
  {
    setAttribute("USERID", userId);
  }

  @AttributeGetter
  public String getUserId()
  {
    return (String)getAttribute("USERID");
  }
  
  @AttributeSetter
  public void setSessionId(String sessionId)
  {
    setAttribute("SESSIONID", sessionId);
  }

  @AttributeGetter
  public String getSessionId()
  {
    return (String)getAttribute("SESSIONID");
  }
}
