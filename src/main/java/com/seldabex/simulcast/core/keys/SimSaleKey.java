package com.seldabex.simulcast.core.keys;

import com.seldabex.simulcast.core.NumericKey;
import com.seldabex.simulcast.core.SaleKey;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The SaleKey object with which to build an Auction aggregate, Bidder aggregate
 * or Lane aggregate. This class represents the sale (snuber, sale_id) that uniquely
 * distinguishes a specific auction.
 *
 */
public class SimSaleKey extends NumericKey implements SaleKey, Serializable {

    /**
     * This is kept apart from the value given to NumericKey. setNumber changes only this field, so
     * getNumber and intNumber can differ from intValue and getSalehid.
     */
    private Number number;
    private boolean saleIdAvailable;

    public SimSaleKey( Number key ) {
        super( key );
        this.number = key;
        this.saleIdAvailable = true;
    }

    /**
     * @return String
     */
    public String getNumber() {
        return number.toString();
    }

    /**
     * @param num numeric string; an invalid value leaves the number unchanged.
     */
    public void setNumber( String num ) {
        // A null string makes the BigDecimal constructor throw NullPointerException, which the
        // catch here does not cover.
        try {
            this.number = new BigDecimal( num );
        }
        catch (NumberFormatException nfe) {
            // invalid numbers are ignored
        }
    }

    /**
     * @param num Numeric
     */

    public void setNumber( Number num ) {
        this.number = num;
    }

    /**
     * @return int
     */
    public int intNumber() {
        // The fraction is truncated, so 12.7 gives 12.
        return number.intValue();
    }

    public int getSalehid() {
        return intValue();
    }

    @Override
    public boolean isSaleIdAvailable() {
        return this.saleIdAvailable;
    }

    /**
     * @param saleNumber has to a valid integer (no decimal point) 
     * In addition, the SaleKey created from this method has the <code>isSaleIdAvailable</code> set to <code>false</code>.
     */
    public static SimSaleKey fromSaleNumber( int saleNumber ) {
        // The NumericKey value stays 0 and only number holds the sale. fromSaleNumber(42) gives
        // getNumber "42" but getSalehid 0.
        SimSaleKey key = new SimSaleKey( new BigDecimal( 0 ) );
        // The int is boxed to an Integer, so the Number overload is used.
        key.setNumber( saleNumber );
        key.saleIdAvailable = false;
        return key;
    }

    /**
     *
     * @param saleNumber
     * @return a SaleKey created from the sale number, with <code>isSaleIdAvailable</code> set to <code>false</code>
     */

    public static SimSaleKey keyWithoutSaleId( int saleNumber ) {
        // Both the NumericKey value and number hold the sale number. keyWithoutSaleId(42) gives
        // getSalehid 42 and getNumber "42".
        SimSaleKey key = new SimSaleKey( new BigDecimal( saleNumber ) );
        key.setNumber( saleNumber );
        key.saleIdAvailable = false;
        return key;
    }
}
