/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * UTF8String.
 */
public class ASN1UTF8String extends ASN1Object {

    private String value;

    public ASN1UTF8String() {
        this("");
    }

    public ASN1UTF8String(String value) {
        this.value = value;
    }

    public String getString() {
        return value;
    }

    public Object getValue() {
        return value;
    }

    int getTag() {
        return 0x0C;
    }

    byte[] getContent() {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    void setContent(DERDecoder dec, int length) throws IOException {
        value = new String(dec.readBytes(length), StandardCharsets.UTF_8);
    }
}
