package com.seldabex.simulcast.messaging.address;

import com.xpertss.asn1.ASN1ObjectIdentifier;
import com.xpertss.asn1.ASN1UTF8String;

/**
 * The simplest of the addresses, the token address delivers the
 * message to the connection matching the given token.
 *
 *
 */
public class TokenAddress extends ASN1UTF8String implements Address {

    private static final int[] oid = new int[]{1,12,16,4};
    
    /**
     * Needed by the registries, which create addresses through a no-arg constructor.
     */
    public TokenAddress() { }

    /**
     * The token is matched against a connection's token to pick the delivery target.
     */
    public TokenAddress(String token) {
        super(token);
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    public String getToken() {
        return getString();
    }

    @Override
    public String toString() {
        return "TokenAddress {" + getToken() + "}";
    }

}
