/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.IOException;
import java.math.BigInteger;

/**
 * INTEGER, held as a BigInteger.
 */
public class ASN1Integer extends ASN1Object {

    private BigInteger value;

    public ASN1Integer() {
        this(BigInteger.ZERO);
    }

    public ASN1Integer(long value) {
        this(BigInteger.valueOf(value));
    }

    public ASN1Integer(BigInteger value) {
        this.value = value;
    }

    public BigInteger getBigInteger() {
        return value;
    }

    public Object getValue() {
        return value;
    }

    int getTag() {
        return 0x02;
    }

    byte[] getContent() {
        return value.toByteArray();
    }

    void setContent(DERDecoder dec, int length) throws IOException {
        if (length == 0) {
            throw new IOException("Empty INTEGER");
        }
        value = new BigInteger(dec.readBytes(length));
    }
}
