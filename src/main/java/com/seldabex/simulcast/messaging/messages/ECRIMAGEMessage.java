/*
 * Carries image references for one run in a lane: String URLs, an image type, a content provider
 * and a status flag, plus the lane as a BigInteger. These are stored as named attributes on the
 * Message base class. Setters store under fixed keys and getters cast values back. isAllowedToSend
 * refuses every user type.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

/**
 * An ECRIMAGE message carries image URLs for a run in a virtual lane.
 * 
 * <div>Messge Specification: </div>
 * <ul>
 * <li>Type: ECRIMAGE</li>
 * <li>OID: 1.12.14.37</li>
 * </ul>
 */
public class ECRIMAGEMessage extends Message implements Cloneable
{
  private static final int[] oid = {1, 12, 14, 37};
  
  public ECRIMAGEMessage()
  {
    super("ECRIMAGE");
  }
  
  /**
   * Returns false for every userType, including null, so no user type may send this message.
   */
  @Override
  public boolean isAllowedToSend(String userType)
  {
    return false;
  }

  @Override
  public ASN1ObjectIdentifier getOID()
  {
    return new ASN1ObjectIdentifier(oid);
  }
  
  @AttributeSetter
  public void setImageType(String imgType)
  {
     setAttribute("IMAGETYPE", imgType);
  }

  @AttributeGetter
  public String getImageType()
  {
    return (String)getAttribute("IMAGETYPE");
  }
    
  /**
   * The large image has two URLs under separate keys, IMAGEURLLARGE and IMAGEURLLARGEINTERNAL, and
   * each is set independently.
   */
  @AttributeSetter
  public void setLargeImageUrl(String imgUrl)
  {
    setAttribute("IMAGEURLLARGE", imgUrl);
  }

  @AttributeGetter
  public String getLargeImageUrl()
  {
    return (String)getAttribute("IMAGEURLLARGE");
  }

  @AttributeSetter
  public void setLargeImageInternalUrl(String imgUrl)
  {
    setAttribute("IMAGEURLLARGEINTERNAL", imgUrl);
  }

  @AttributeGetter
  public String getLargeImageInternalUrl()
  {
    return (String)getAttribute("IMAGEURLLARGEINTERNAL");
  }


  /**
   * Only large and medium sizes have keys in this message.
   */
  @AttributeSetter
  public void setMediumImageUrl(String imgUrl)
  {
    setAttribute("IMAGEURLMEDIUM", imgUrl);
  }

  @AttributeGetter
  public String getMediumImageUrl()
  {
    return (String)getAttribute("IMAGEURLMEDIUM");
  }
  
  /**
   * Uses VLANENO like COUNTEROFF, not the SALELANENO key that CURRUN uses behind the same method
   * name.
   */
  @AttributeSetter
  public void setVirtualLane(BigInteger vLaneNum)
  {
    setAttribute("VLANENO", vLaneNum);
  }

  @AttributeGetter
  public BigInteger getVirtualLane()
  {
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
  public void setContentProvider(String provider)
  {
    setAttribute("PROVIDER", provider);
  }

  @AttributeGetter
  public String getContentProvider()
  {
    return (String)getAttribute("PROVIDER");
  }

  @AttributeSetter
  public void setNoECRImageURLsFoundStatusFlag(String flag)
  {
    setAttribute("NOIMAGESFOUNDSTATUSFLAG", flag);
  }

  @AttributeGetter
  public String getNoECRImageURLsFoundStatusFlag()
  {
    return (String)getAttribute("NOIMAGESFOUNDSTATUSFLAG");
  }
}
