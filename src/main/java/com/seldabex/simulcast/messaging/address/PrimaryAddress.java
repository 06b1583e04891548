/*
 * Address held as an ASN.1 boolean, where true selects the primary node and false the relay nodes,
 * tagged with its own fixed OID.
 */
package com.seldabex.simulcast.messaging.address;

import com.xpertss.asn1.ASN1Boolean;
import com.xpertss.asn1.ASN1ObjectIdentifier;

/**
 * Address selecting either the primary node or the relay nodes.
 *
 *
 */
public class PrimaryAddress extends ASN1Boolean implements Address {

    private static final int[] oid = new int[]{1,12,16,1};


    public PrimaryAddress() { }

    public PrimaryAddress(boolean isPrimary) {
        super(isPrimary);
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }


    public boolean isPrimary() {
        return isTrue();
    }

    @Override
    public String toString() {
        // For false this prints PrimaryAddress {relay}.
        String type = isPrimary() ? "primary" : "relay";
        return "PrimaryAddress {" + type + "}";
    }
}
