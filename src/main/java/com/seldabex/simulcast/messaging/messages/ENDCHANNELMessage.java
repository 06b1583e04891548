package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

/**
 * An ENDCHANNEL message is an announcement saying that the channel will be shutdown.
 * 
 * <div>Messge Specification: </div>
 * <ul>
 * <li>Type: ENDCHANNEL</li>
 * <li>OID: 1.12.13.7</li>
 * <li>Description: ShutdownAnnouncement</li>
 * <li>Parameters: 
 * Text: Message displayed for shutdown
 * </li>
 * </ul>
 */
public class ENDCHANNELMessage extends Message implements Cloneable
{
  /**
   * Components of the OID 1.12.13.7. This sits under 1.12.13, unlike the 1.12.14 branch of the
   * other messages.
   */
  private static final int[] oid = {1, 12, 13, 7};

  public ENDCHANNELMessage()
  {
    super("ENDCHANNEL");
  }

  @Override
  public boolean isAllowedToSend(String userType)
  {
    // No user type may send this message.
    return false;
  }

  @Override
  public ASN1ObjectIdentifier getOID()
  {
    return new ASN1ObjectIdentifier(oid);
  }
  
  @AttributeSetter
  public void setText(String msg)
  {
    // The shutdown text is stored as given. Null and empty values are not rejected.
    setAttribute("TEXT", msg);
  }
  
  @AttributeGetter
  public String getText()
  {
    return (String)getAttribute("TEXT");
  }
}
