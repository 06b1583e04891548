/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.IOException;

/**
 * BIT STRING: an octet counting the unused bits, then the bits, first bit highest.
 */
public class ASN1BitString extends ASN1Object {

    private boolean[] bits;

    public ASN1BitString(boolean[] bits) {
        this.bits = bits;
    }

    public Object getValue() {
        return bits;
    }

    int getTag() {
        return 0x03;
    }

    byte[] getContent() {
        byte[] data = new byte[1 + (bits.length + 7) / 8];
        data[0] = (byte) ((8 - bits.length % 8) % 8);
        for (int i = 0; i < bits.length; i++) {
            if (bits[i]) {
                data[1 + i / 8] |= 0x80 >>> (i % 8);
            }
        }
        return data;
    }

    void setContent(DERDecoder dec, int length) throws IOException {
        byte[] data = dec.readBytes(length);
        if (length == 0 || data[0] > 7) {
            throw new IOException("Bad BIT STRING");
        }
        bits = new boolean[(length - 1) * 8 - data[0]];
        for (int i = 0; i < bits.length; i++) {
            bits[i] = (data[1 + i / 8] & (0x80 >>> (i % 8))) != 0;
        }
    }
}
