/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.IOException;

/**
 * OCTET STRING.
 */
public class ASN1OctetString extends ASN1Object {

    private byte[] value;

    public ASN1OctetString() {
        this(new byte[0]);
    }

    public ASN1OctetString(byte[] value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    int getTag() {
        return 0x04;
    }

    byte[] getContent() {
        return value;
    }

    void setContent(DERDecoder dec, int length) throws IOException {
        value = dec.readBytes(length);
    }
}
