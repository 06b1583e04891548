/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Reads DER into existing types, filling them in place. It keeps a one-octet lookahead and
 * the end of each constructed content it is inside.
 */
public class DERDecoder implements Decoder {

    private final InputStream in;
    private long pos;
    private int next = -2;
    private final Deque<Long> ends = new ArrayDeque<Long>();
    private int implicitTag = -1;

    public DERDecoder(InputStream in) {
        this.in = in;
    }

    public void readObjectIdentifier(ASN1ObjectIdentifier oid) throws IOException {
        readType(oid);
    }

    public void readType(ASN1Type type) throws IOException {
        if (type == null) {
            throw new IOException("No type to decode into");
        }
        ((ASN1Object) type).decode(this);
    }

    /**
     * @return the next identifier octet, or -1 at the end of the current content or stream
     */
    int peekTag() throws IOException {
        if (!ends.isEmpty() && pos >= ends.peek()) {
            return -1;
        }
        if (next == -2) {
            next = in.read();
        }
        return next;
    }

    private int read() throws IOException {
        int b = (next != -2) ? next : in.read();
        next = -2;
        if (b < 0) {
            throw new EOFException("Unexpected end of DER data");
        }
        pos++;
        return b;
    }

    byte[] readBytes(int len) throws IOException {
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            data[i] = (byte) read();
        }
        return data;
    }

    /** The tag that the next header must carry in place of the type's own (IMPLICIT tagging). */
    void setImplicitTag(int tag) {
        implicitTag = tag;
    }

    /**
     * Reads an identifier octet, which must be the expected one, and a length.
     *
     * @return the content length
     */
    int readHeader(int tag) throws IOException {
        int expected = (implicitTag >= 0) ? implicitTag : tag;
        implicitTag = -1;
        int actual = read();
        if (actual != expected) {
            throw new IOException("Expected tag 0x" + Integer.toHexString(expected) + " but found 0x" + Integer.toHexString(actual));
        }
        return readLength();
    }

    private int readLength() throws IOException {
        int len = read();
        if (len == 0x80) {
            throw new IOException("Indefinite lengths are not DER");
        }
        if (len > 0x80) {
            int count = len & 0x7F;
            len = 0;
            for (int i = 0; i < count; i++) {
                len = (len << 8) | read();
            }
        }
        return len;
    }

    /** Enters a constructed content of the given length. */
    void begin(int length) {
        ends.push(pos + length);
    }

    boolean atEnd() throws IOException {
        return peekTag() < 0;
    }

    /** Leaves the current constructed content, skipping what was not read. */
    void end() throws IOException {
        long end = ends.pop();
        while (pos < end) {
            read();
        }
    }

    /** Reads the next whole TLV as it stands. */
    byte[] readRawTLV() throws IOException {
        int tag = read();
        byte[] content = readBytes(readLength());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DEREncoder.writeTLV(out, tag, content);
        return out.toByteArray();
    }
}
