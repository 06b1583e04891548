/*
 * Identifies a lane by auction id, sale key and lane number, with value equality over all three
 * parts and a string form that newInstance reads. toString joins the parts with underscores and
 * pads the lane number with zeros to two digits. newInstance splits on the first two underscores,
 * trims the auction id and lane number, and rebuilds the sale key through KeyFactory.saleKey.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.utilities.Strings;

import java.io.Serializable;

/**
 * LaneKey provides a unique identifier for a Lane across Auctions.
 * 
 * The unique primary key is a combination of:
 * <ul>
 * <li> Auction Id
 * <li> Sale Number and Id
 * <li> Lane Number
 * </ul>
 */
public class LaneKey implements Serializable
{
    private SaleKey saleKey ;
    private int laneNumber;
    private String auctionId;
    
    /**
     * Leaves every field unset; hashCode on such a key throws NullPointerException because it
     * dereferences saleKey and auctionId.
     */
    public LaneKey()
    {
    }

    public LaneKey( String anAuctionId, SaleKey aSaleKey, int aLaneNumber )
    {
        auctionId = anAuctionId;
        saleKey = aSaleKey ;
        laneNumber = aLaneNumber ;
    }

    public String getAuctionId()
    {
        return auctionId ;
    }
    
    public int getLaneNumber()
    {
        return laneNumber ;
    }

    public SaleKey getSaleKey()
    {
        return saleKey ;
    }

    public int hashCode()
    {
        // XORs the same three fields that equals compares, so equal keys hash equally.
        return saleKey.hashCode() ^ laneNumber ^ auctionId.hashCode();
    }

    public boolean equals(Object obj)
    {
        if (obj instanceof LaneKey)
        {
            LaneKey key = (LaneKey)obj;
            
            if (!key.getAuctionId().equals(getAuctionId()))
            {
                return false;
            }
            if (key.getLaneNumber() != getLaneNumber())
            {
                return false;
            }
            if (!key.getSaleKey().equals(getSaleKey()))
            {
                return false;
            }
            
            return true;
        }
        else
        {
            return false;
        }
    }

    public String toString()
    {
        // For example, auction "ABC" with lane 7 gives "ABC_", then the sale key's text, then
        // "_07".
        return auctionId + "_" + saleKey + "_"                  
                    + Strings.padLeft(String.valueOf(laneNumber), '0', 2);
    }

    public static LaneKey newInstance( String encoded )
    {
        LaneKey laneKey = new LaneKey();

        // The first underscore ends the auction id, so an id containing '_' cannot be read back.
        // An encoding with no underscore throws IllegalArgumentException.
        int pos = encoded.indexOf( '_' );
        if ( pos == -1 )
        {
            throw new IllegalArgumentException( "Invalid lane key encoding" );
        }
        laneKey.auctionId = encoded.substring( 0, pos ).trim();

        int pos2 = encoded.indexOf( '_', pos+1 );
        if ( pos2 == -1 )
        {
            throw new IllegalArgumentException( "Invalid lane key encoding" );
        }
        // The sale part is passed untrimmed, but with the default factory it is trimmed there, and
        // non-numeric text becomes sale key 0 instead of failing.
        laneKey.saleKey = KeyFactory.saleKey( encoded.substring( pos+1, pos2) );

        // Everything after the second underscore is the lane number, so "ABC_12_03" gives lane 3.
        // A non-numeric remainder throws NumberFormatException.
        laneKey.laneNumber = Integer.parseInt( encoded.substring( pos2+1 ).trim() );
        
        return laneKey ;
    }
}
