/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * OBJECT IDENTIFIER. Equal by its arcs, which decoding may fill in after construction.
 */
public class ASN1ObjectIdentifier extends ASN1Object {

    private int[] arcs;

    public ASN1ObjectIdentifier() {
        this(new int[0]);
    }

    public ASN1ObjectIdentifier(int[] arcs) {
        this.arcs = arcs.clone();
    }

    /**
     * @param dotted the arcs in dotted decimal, as "1.12.14.2"
     * @throws IllegalArgumentException when the text is not of that form
     */
    public ASN1ObjectIdentifier(String dotted) {
        String[] parts = dotted.trim().split("\\.", -1);
        if (parts.length < 2) {
            throw new IllegalArgumentException("Not an object identifier: " + dotted);
        }
        arcs = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            arcs[i] = Integer.parseInt(parts[i]);
            if (arcs[i] < 0) {
                throw new IllegalArgumentException("Not an object identifier: " + dotted);
            }
        }
    }

    public Object getValue() {
        return arcs.clone();
    }

    int getTag() {
        return 0x06;
    }

    byte[] getContent() throws IOException {
        if (arcs.length < 2) {
            throw new IOException("An object identifier needs two arcs at least");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeArc(out, 40L * arcs[0] + arcs[1]);
        for (int i = 2; i < arcs.length; i++) {
            writeArc(out, arcs[i]);
        }
        return out.toByteArray();
    }

    private static void writeArc(ByteArrayOutputStream out, long arc) {
        int groups = 1;
        for (long a = arc >>> 7; a > 0; a >>>= 7) {
            groups++;
        }
        for (int i = groups - 1; i >= 0; i--) {
            out.write((int) ((arc >>> (7 * i)) & 0x7F) | (i > 0 ? 0x80 : 0));
        }
    }

    void setContent(DERDecoder dec, int length) throws IOException {
        byte[] data = dec.readBytes(length);
        List<Long> values = new ArrayList<Long>();
        long value = 0;
        for (byte b : data) {
            value = (value << 7) | (b & 0x7F);
            if ((b & 0x80) == 0) {
                values.add(value);
                value = 0;
            }
        }
        if (values.isEmpty()) {
            throw new IOException("Empty object identifier");
        }
        long first = values.get(0);
        int a0 = (int) Math.min(first / 40, 2);
        arcs = new int[values.size() + 1];
        arcs[0] = a0;
        arcs[1] = (int) (first - 40L * a0);
        for (int i = 1; i < values.size(); i++) {
            arcs[i + 1] = values.get(i).intValue();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ASN1ObjectIdentifier && Arrays.equals(arcs, ((ASN1ObjectIdentifier) other).arcs);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(arcs);
    }
}
