/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes types in DER, with definite minimal lengths.
 */
public class DEREncoder {

    private final OutputStream out;

    public DEREncoder(OutputStream out) {
        this.out = out;
    }

    public void writeObjectIdentifier(ASN1ObjectIdentifier oid) throws IOException {
        writeType(oid);
    }

    public void writeType(ASN1Type type) throws IOException {
        out.write(encode(type, -1));
    }

    public void flush() throws IOException {
        out.flush();
    }

    static byte[] encode(ASN1Type type, int tag) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ((ASN1Object) type).encode(buf, tag);
        return buf.toByteArray();
    }

    static void writeTLV(ByteArrayOutputStream out, int tag, byte[] content) {
        out.write(tag);
        int len = content.length;
        if (len < 0x80) {
            out.write(len);
        }
        else {
            int count = 0;
            for (int l = len; l > 0; l >>>= 8) {
                count++;
            }
            out.write(0x80 | count);
            for (int i = count - 1; i >= 0; i--) {
                out.write(len >>> (8 * i));
            }
        }
        out.write(content, 0, content.length);
    }
}
