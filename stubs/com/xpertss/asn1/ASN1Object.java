/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * What every type of this package shares: its DER tag, its content, and decoding in place.
 */
abstract class ASN1Object implements ASN1Type, Cloneable {

    /** The identifier octet of this type when it is not tagged otherwise. */
    abstract int getTag();

    abstract byte[] getContent() throws IOException;

    /** Reads this type's content octets, which take length bytes, from the decoder. */
    abstract void setContent(DERDecoder dec, int length) throws IOException;

    boolean isConstructed() {
        return (getTag() & 0x20) != 0;
    }

    /**
     * Writes this type as one TLV, under the given tag, or its own when the tag is negative.
     */
    void encode(ByteArrayOutputStream out, int tag) throws IOException {
        DEREncoder.writeTLV(out, tag < 0 ? getTag() : tag, getContent());
    }

    /**
     * Reads the next TLV into this object.
     */
    void decode(Decoder dec) throws IOException {
        DERDecoder d = (DERDecoder) dec;
        setContent(d, d.readHeader(getTag()));
    }

    public ASN1Type copy() {
        try {
            return (ASN1Type) clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
