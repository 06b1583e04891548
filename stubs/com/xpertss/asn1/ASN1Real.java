/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/**
 * REAL, in the binary form of X.690: base 2, odd mantissa, minimal exponent octets.
 */
public class ASN1Real extends ASN1Object {

    private double value;

    public ASN1Real(double value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    int getTag() {
        return 0x09;
    }

    byte[] getContent() {
        long bits = Double.doubleToRawLongBits(value);
        if (Double.isNaN(value)) {
            return new byte[] {0x42};
        }
        if (Double.isInfinite(value)) {
            return new byte[] {(byte) (value > 0 ? 0x40 : 0x41)};
        }
        if (value == 0) {
            return (bits == 0) ? new byte[0] : new byte[] {0x43};
        }
        int biased = (int) ((bits >>> 52) & 0x7FF);
        long mantissa = bits & ((1L << 52) - 1);
        int exponent;
        if (biased == 0) {
            exponent = -1074;
        }
        else {
            mantissa |= 1L << 52;
            exponent = biased - 1075;
        }
        while ((mantissa & 1) == 0) {
            mantissa >>>= 1;
            exponent++;
        }
        byte[] exp = BigInteger.valueOf(exponent).toByteArray();
        byte[] man = BigInteger.valueOf(mantissa).toByteArray();
        int skip = (man[0] == 0) ? 1 : 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x80 | (bits < 0 ? 0x40 : 0) | (exp.length - 1));
        out.write(exp, 0, exp.length);
        out.write(man, skip, man.length - skip);
        return out.toByteArray();
    }

    void setContent(DERDecoder dec, int length) throws IOException {
        byte[] data = dec.readBytes(length);
        if (length == 0) {
            value = 0.0;
            return;
        }
        int first = data[0] & 0xFF;
        if ((first & 0x80) == 0) {
            if ((first & 0x40) != 0) {
                switch (first) {
                    case 0x40: value = Double.POSITIVE_INFINITY; return;
                    case 0x41: value = Double.NEGATIVE_INFINITY; return;
                    case 0x42: value = Double.NaN; return;
                    case 0x43: value = -0.0; return;
                    default: throw new IOException("Unknown special REAL 0x" + Integer.toHexString(first));
                }
            }
            String text = new String(data, 1, length - 1, StandardCharsets.US_ASCII).trim().replace(',', '.');
            try {
                value = Double.parseDouble(text);
            }
            catch (NumberFormatException e) {
                throw new IOException("Bad decimal REAL " + text);
            }
            return;
        }
        int log2Base = new int[] {1, 3, 4, -1}[(first >> 4) & 3];
        if (log2Base < 0) {
            throw new IOException("Reserved REAL base");
        }
        int scale = (first >> 2) & 3;
        int expStart = 1;
        int expLength = (first & 3) + 1;
        if ((first & 3) == 3) {
            expLength = data[1] & 0xFF;
            expStart = 2;
        }
        int exponent = new BigInteger(java.util.Arrays.copyOfRange(data, expStart, expStart + expLength)).intValue();
        BigInteger mantissa = new BigInteger(1, java.util.Arrays.copyOfRange(data, expStart + expLength, length));
        int shift = exponent * log2Base + scale;
        int excess = Math.max(0, mantissa.bitLength() - 63);
        double result = Math.scalb((double) mantissa.shiftRight(excess).longValue(), shift + excess);
        value = ((first & 0x40) != 0) ? -result : result;
    }
}
