/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.IOException;

/**
 * BOOLEAN.
 */
public class ASN1Boolean extends ASN1Object {

    private boolean value;

    public ASN1Boolean() {
        this(false);
    }

    public ASN1Boolean(boolean value) {
        this.value = value;
    }

    public boolean isTrue() {
        return value;
    }

    public Object getValue() {
        return value;
    }

    int getTag() {
        return 0x01;
    }

    byte[] getContent() {
        return new byte[] {(byte) (value ? 0xFF : 0x00)};
    }

    void setContent(DERDecoder dec, int length) throws IOException {
        if (length != 1) {
            throw new IOException("BOOLEAN must have one octet");
        }
        value = dec.readBytes(1)[0] != 0;
    }
}
