package com.seldabex.simulcast.core.keys;

import com.seldabex.simulcast.core.NumericKey;
import com.seldabex.simulcast.core.SequenceKey;

import java.io.Serializable;

/**
 * The SequenceKey object with which to build an Auction aggregate, Bidder aggregate
 * or Lane aggregate. This class represents the <code>id</code> that uniquely
 * distinguishes an auction within a given <code>SaleKey</code>.
 * 
 */
public class SimSequenceKey extends NumericKey implements SequenceKey, Serializable {

    /**
     * Comparison and value behaviour come entirely from NumericKey. This class only adds the
     * SequenceKey type.
     */
    public SimSequenceKey( Number key ) {
        super( key );
    }
}
