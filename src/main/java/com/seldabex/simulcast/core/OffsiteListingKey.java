/*
 * Identifies an offsite listing by auction id, VIN and seller dealer number. Equality, hashing,
 * text form and ordering all use these three fields, with ordering by auction id, then VIN, then
 * seller. The fields have setters, so changing one after the key has been placed in a hash-based
 * collection leaves it under its old hash.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.domain.model.property.PropertyValues;
import com.seldabex.simulcast.utilities.Strings;

/**
 * Vehicle key for offsite listings.
 *
 *
 */
public class OffsiteListingKey
implements Comparable<OffsiteListingKey>
{
    //===================================================================
    // Public Enums
    //===================================================================
    //===================================================================
    // Public Constants
    //===================================================================
    //===================================================================
    // Private Instance Fields
    //===================================================================
    private String auctionId;
    private String vin;
    private DealerNumber seller;

    //===================================================================
    // Protected Instance Fields
    //===================================================================
    //===================================================================
    // Constructors
    //===================================================================
    public OffsiteListingKey( String auctionId, String vin, DealerNumber seller )
    {
        this.auctionId = auctionId;
        this.vin = vin;
        this.seller = seller;
    }

    //===================================================================
    // Public Methods
    //===================================================================
    //===================================================================
    // Protected/Internal Methods
    //===================================================================
    //===================================================================
    // Public Accessors
    //===================================================================
    public String getAuctionId()
    {
        return auctionId;
    }

    public void setAuctionId( String auctionId )
    {
        this.auctionId = auctionId;
    }

    public String getVin()
    {
        return vin;
    }

    public void setVin( String vin )
    {
        this.vin = vin;
    }

    public DealerNumber getSellerKey()
    {
        return seller;
    }

    public void setSellerKey( DealerNumber seller )
    {
        this.seller = seller;
    }

    @Override
    public boolean equals( Object obj )
    {
        // Any object that is not an OffsiteListingKey falls through to Object.equals, which
        // compares identity and so gives false.
        if( obj instanceof OffsiteListingKey )
        {
            OffsiteListingKey olk = (OffsiteListingKey)obj;
            // Auction id and VIN go through Strings.equals; sellers match when they are the same
            // reference, which covers both being null, or when a non-null seller equals the other.
            return ( Strings.equals( auctionId, olk.getAuctionId() )
            && Strings.equals( vin, olk.getVin() ) && ( (seller == olk.getSellerKey()) || (seller != null) && seller.equals( olk.getSellerKey() ) ) );
        }
        else
            return super.equals( obj );
    }

    @Override
    public int hashCode()
    {
        // Joins the three fields with colons, with null shown as "null", so auction "A1", VIN "V9"
        // and no seller hash as the string "A1:V9:null".
        return (auctionId + ":" + vin + ":" + seller).hashCode();
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( getClass().getSimpleName() );
        // Produces text such as "OffsiteListingKey: (auctionId, vin, sellerNumber) = (A1, V9,
        // null)"; a subclass would show its own simple name.
        sb.append( ": (auctionId, vin, sellerNumber) = (" );
        sb.append( auctionId );
        sb.append( ", " );
        sb.append( vin );
        sb.append( ", " );
        sb.append( seller );
        sb.append( ")" );

        return sb.toString();
    }

    @Override
    public int compareTo( OffsiteListingKey o )
    {
        // A null argument compares as 0, so null sorts level with any key.
        if( o != null )
        {
            int result = 0;
            // Each assignment keeps the latest comparison, and && stops at the first non-zero one:
            // auction ids "A" and "B" give a negative result without the VIN or seller being
            // compared.
            if( ((result = compareTo( auctionId, o.getAuctionId() )) == 0) && ((result = compareTo( vin, o.getVin() )) == 0) )
                result = PropertyValues.compare( seller, o.getSellerKey() );

            return result;
        }
        else
            return 0;
    }
    
    private <TypeT extends Comparable<? super TypeT> > int compareTo( TypeT c1, TypeT c2 )
    {
        // Identical references, including two nulls, return 0 without calling compareTo; otherwise
        // the non-null side's compareTo is used.
        if ( c1 != c2 )
        {
            return c1 != null ? c1.compareTo( c2 ) : c2.compareTo( c1 );
        }
        
        return 0;
    }

    //===================================================================
    // Private Accessors/Utils
    //===================================================================
    //===================================================================
    // Private Inner Types
    //===================================================================
}
