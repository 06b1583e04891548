package com.seldabex.simulcast.core;

/**
* Represents a count for an app status for a given auction lane
*/
public class ClientStatusCount extends BusinessObject
{

  private String  auctionId;
  private String  saleHid;
  private int actualLane;
  private int virtualLane;
  private String  type;  // app that's running
  private int     count;
  private String  value; // could be something like textmessage to show on feedback console

  /**
   * All strings start null, and both lanes and the count start at 0.
   */
  public ClientStatusCount()
  {
  }

  /**
   * This leaves virtualLane at 0 and value null.
   */
  public ClientStatusCount(String aAuctionId, String aSaleHid, int aActualLane, String aType,
                           int aCount)
  {
    auctionId = aAuctionId;
    saleHid = aSaleHid;
    actualLane = aActualLane;
    type = aType;
    count = aCount;
  }

  /**
  *  Creates a status with a text value for an actual lane.
  */
  public ClientStatusCount(String aAuctionId, String aSaleHid,  int aActualLane, String aType, String aValue)
  {
    // This leaves count and virtualLane at 0.
    auctionId = aAuctionId;
    saleHid = aSaleHid;
    actualLane = aActualLane;
    type = aType;
    value = aValue;
  }

  /**
  *  Creates a status count for a virtual lane.
  */
  public ClientStatusCount(String aAuctionId, int aVirtualLane, String aType, int aCount)
  {
    // saleHid stays null and actualLane stays 0. A lane of 0 may mean that the constructor did not
    // set it, not that lane 0 is meant.
    auctionId = aAuctionId;
    virtualLane = aVirtualLane;
    type = aType;
    count = aCount;
  }

//**************************************************************************
// INSTANCE METHODS
//**************************************************************************

  /**
  * Validates this object.
  *
  * @return null always.
  */
  protected BusinessObject.DataError doValidate()
  {
    return null;
  }

  /**
  * Returns the Auction Id for this ClientStatusCount.
  */
  public String getAuctionId()
  {
    return auctionId;
  }

  /**
  * Returns the sales Id.
  */
  public String getSaleHid()
  {
    return saleHid;
  }

  public void setSaleHid(String aSaleHid)
  {
    this.saleHid = aSaleHid;
  }

  /**
  * Sets the auction id.
  */
  public void setAuctionId(String aAuctionId)
  {
    auctionId = aAuctionId;
  }

  /**
  * Returns the actual lane number
  */
  public int getActualLane()
  {
    return actualLane;
  }

  /**
  * Sets the actual lane number
  */
  public void setActualLane(int aActualLane)
  {
    actualLane = aActualLane;
  }

   /**
  * Returns the virtual lane number
  */
  public int getVirtualLane()
  {
    return virtualLane;
  }

  /**
  * Sets the virtual lane number
  */
  public void setVirtualLane(int aVirtualLane)
  {
    virtualLane = aVirtualLane;
  }

  /**
  * Returns the type  for this app status.
  */
  public String getType()
  {
    return type;
  }

  /**
  * Sets the type for this app status.
  */
  public void setType(String aType)
  {
    type = aType;
  }

  /**
  * Returns the count for this app status.
  */
  public int getCount()
  {
    return count;
  }

  /**
  * Sets the count for this app status.
  */
  public void setCount(int aCount)
  {
    count = aCount;
  }

  /**
  * Returns the value for this app status.
  */
  public String getValue()
  {
    return value;
  }

  /**
  * Sets the value for this app status.
  */
  public void setValue(String aValue)
  {
    value = aValue;
  }
}
