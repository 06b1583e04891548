/*
 * Builds sale and sequence keys from strings or numbers, with a shared instance behind the static
 * shortcuts. Each static helper goes through getInstance, so setInstance changes how every later
 * call builds keys. String input is trimmed and parsed as a BigDecimal, and the make methods fall
 * back to zero on bad input instead of throwing.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.keys.SimSaleKey;
import com.seldabex.simulcast.core.keys.SimSequenceKey;

import java.math.BigDecimal;

/**
 * @relates Keys
 */
public class KeyFactory
{
    /**
     * getDefaultSequenceKey returns this one instance every time, while getDefaultSaleKey builds a
     * new key on each call.
     */
    public static final SimSequenceKey DEFAULT_SEQUENCE_KEY = new SimSequenceKey( new BigDecimal( "0" ) );

    protected static KeyFactory factory = new KeyFactory();
            
    public static final KeyFactory getInstance()
    {
        return factory ;
    }

    public static void setInstance( KeyFactory factory )
    {
        KeyFactory.factory = factory ;
    }

    public KeyFactory()
    {
    }
    
    // SequenceKey
    public SequenceKey getDefaultSequenceKey()
    {
        return DEFAULT_SEQUENCE_KEY ;
    }

    public SequenceKey makeSequenceKey( String id )
    {
        try
        {
            // Any parse failure falls back to a new zero key, including a null id, which fails at
            // trim. For example, " 12 " gives 12 and "abc" gives 0.
            return parseSequenceKey( id );
        }
        catch( Exception nfe )
        {
            return parseSequenceKey( "0" );
        }
    }
    
    /**
     * Unlike makeSequenceKey, this throws on null or non-numeric input.
     */
    public SequenceKey parseSequenceKey( String id )
    {
        return new SimSequenceKey( new BigDecimal( id.trim() ) );
    }

    public SequenceKey makeSequenceKey( Number id )
    {
        return new SimSequenceKey( id );
    }

    // SaleKey
    public SaleKey getDefaultSaleKey()
    {
        return new SimSaleKey( 0 );
    }

    public SaleKey makeSaleKey( String id )
    {
        BigDecimal num ;
        try
        {
            num = new BigDecimal( id.trim() );
        }
        catch( Exception any )
        {
            // Null or non-numeric ids become sale key 0, so "x7" yields 0 while " 7 " yields 7.
            num = new BigDecimal( 0 );
        }
        
        return new SimSaleKey( num );
    }

    public SaleKey makeSaleKey( Number id )
    {
        return new SimSaleKey( id );
    }
    
    public static SequenceKey sequenceKey( int runNum )
    {
        // Boxing the int selects the Number overload, which skips string parsing.
        return getInstance().makeSequenceKey( Integer.valueOf( runNum ) );
    }

    public static SaleKey saleKey( int saleId )
    {
        return getInstance().makeSaleKey( Integer.valueOf( saleId ) );
    }

    public static SaleKey saleKey()
    {
        return getInstance().getDefaultSaleKey();
    }

    public static SaleKey saleKey( String saleId )
    {
        return getInstance().makeSaleKey( saleId );
    }
}
