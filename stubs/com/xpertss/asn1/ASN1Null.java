/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.IOException;

/**
 * NULL, whose value is null.
 */
public class ASN1Null extends ASN1Object {

    public ASN1Null() {
    }

    public Object getValue() {
        return null;
    }

    int getTag() {
        return 0x05;
    }

    byte[] getContent() {
        return new byte[0];
    }

    void setContent(DERDecoder dec, int length) throws IOException {
        dec.readBytes(length);
    }
}
