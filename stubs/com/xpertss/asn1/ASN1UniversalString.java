/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * UniversalString: UCS-4, four big-endian octets a code point.
 */
public class ASN1UniversalString extends ASN1Object {

    private String value;

    public ASN1UniversalString(String value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    int getTag() {
        return 0x1C;
    }

    byte[] getContent() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        value.codePoints().forEach(cp -> {
            out.write(cp >>> 24);
            out.write(cp >>> 16);
            out.write(cp >>> 8);
            out.write(cp);
        });
        return out.toByteArray();
    }

    void setContent(DERDecoder dec, int length) throws IOException {
        byte[] data = dec.readBytes(length);
        if (length % 4 != 0) {
            throw new IOException("UniversalString length is not a multiple of 4");
        }
        StringBuilder sb = new StringBuilder(length / 4);
        for (int i = 0; i < length; i += 4) {
            sb.appendCodePoint(((data[i] & 0xFF) << 24) | ((data[i + 1] & 0xFF) << 16) | ((data[i + 2] & 0xFF) << 8) | (data[i + 3] & 0xFF));
        }
        value = sb.toString();
    }
}
