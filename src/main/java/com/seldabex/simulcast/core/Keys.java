/*
 * Static helpers that turn ints into keys and keys back into ints. Key creation goes through the
 * shared KeyFactory instance, and extraction uses casts or the keys' own accessors.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.domain.impl.property.RepNumber;

/**
 * The Keys class is a façade for working with various
 * Key-related information -- in this case integer-based keys only.
 * 
 * @see Key
 * @see KeyFactory
 */
public class Keys
{
    public static int getSaleId( Sale sale )
    {
        return getSaleId( sale.getSaleKey() );        
    }

    public static int getSaleId( Key key )
    {
        // Throws ClassCastException if the key is not a NumericKey.
        return ((NumericKey) key).intValue();
    }

    public static SequenceKey sequenceKey( int runNumber )
    {
        return KeyFactory.getInstance().makeSequenceKey( runNumber );
    }
    
    public static SaleKey saleKey( Number saleId, int saleNumber )
    {
        SaleKey key = KeyFactory.getInstance().makeSaleKey( saleId );
        // The sale number is stored on the key as a string after the key is built, so a saleNumber
        // of 5 becomes "5".
        key.setNumber( String.valueOf( saleNumber ) );
        return key ;
    }        

    /**
     * @param saleId
     * @param saleNumber
     * @see #saleKey(Number, int)
     */
    public static SaleKey saleKey( int saleId, int saleNumber )
    {
        // Boxes saleId and defers to the Number overload.
        return saleKey( new Integer( saleId ), saleNumber );
    }

    public static long getRepNumber( RepNumber key )
    {
        return key.asValue().intValue();
    }

    public static int getDealerNumber( DealerNumber key )
    {
        return key.asValue().intValue();
    }

    public static int getSaleNumber( SaleKey key )
    {
        return key.intNumber() ;
    }        

    public static int getSaleNumber( Sale sale )
    {
        return getSaleNumber( sale.getSaleKey() );        
    }

    public static int getRunNumber( SequenceKey runNumber )
    {
        // A null run number maps to 0 instead of failing; a non-null one must be a NumericKey.
        if (runNumber == null)
        {
            return 0;
        }
        else
        {
            return ((NumericKey) runNumber).intValue();
        }
    }
}
