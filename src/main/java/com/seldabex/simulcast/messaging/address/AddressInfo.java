/*
 * Pairs an address type OID with the address itself, so a decoder can choose the address class
 * from the OID that comes first.
 */
package com.seldabex.simulcast.messaging.address;

import com.xpertss.asn1.ASN1ObjectIdentifier;
import com.xpertss.asn1.ASN1OpenType;
import com.xpertss.asn1.ASN1Sequence;
import com.xpertss.asn1.ASN1Type;

/**
 * Sequence pairing an address type OID with the address itself.
 *
 */
public class AddressInfo extends ASN1Sequence {

    private ASN1ObjectIdentifier oid;

    /**
     * The open type shares the same OID object that is decoded just before it, so decoding it can
     * use that type.
     */
    public AddressInfo() {
        super(2);
        oid = new ASN1ObjectIdentifier();
        add(oid);
        add(new ASN1OpenType(oid));
    }

    public AddressInfo(Address addr) {
        super(2);
        add(addr.getOID());
        add(addr);
    }

    public ASN1ObjectIdentifier getAddressType() {
        return (ASN1ObjectIdentifier) get(0);
    }

    public Address getAddress() {
        ASN1Type type = get(1);
        // A decoded instance holds an open type, and null is returned if its inner value cannot be
        // produced or is not an Address.
        if(type instanceof ASN1OpenType) {
            try {
                return (Address) ((ASN1OpenType) type).getInnerType();
            } catch(Exception e) { }
            return null;
        } else {
            return (Address) get(1);
        }
    }




}
