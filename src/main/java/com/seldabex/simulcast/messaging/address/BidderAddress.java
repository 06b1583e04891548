/*
 * Bidder address stored as an ASN.1 integer holding the bidder number, tagged with its own fixed
 * OID.
 */
package com.seldabex.simulcast.messaging.address;

import com.xpertss.asn1.ASN1Integer;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

/**
 * The address type for a target bidder, identified by bidder number.
 *
 *
 */
public class BidderAddress extends ASN1Integer implements Address {

    private static final int[] oid = new int[]{1,12,16,3};


    public BidderAddress() { }

    public BidderAddress(long val) {
        super(val);
    }

    public BidderAddress(BigInteger val) {
        super(val);
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        // A new identifier is built on each call from the fixed component array.
        return new ASN1ObjectIdentifier(oid);
    }


    /**
     * Returned as a BigInteger, so numbers beyond the range of long are kept.
     */
    public BigInteger getBidderNumber() {
        return getBigInteger();
    }

    @Override
    public String toString() {
        return "BidderAddress {" + getValue().toString() + "}";
    }
}
