/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * ANY: a type chosen while decoding, through the {@link OIDRegistry} by an object identifier
 * decoded before it, or else by the universal tag on the wire. What cannot be resolved is
 * kept as it was read, and {@link #getInnerType()} is then null.
 */
public class ASN1OpenType extends ASN1Object {

    private final ASN1ObjectIdentifier oid;
    private ASN1Type inner;
    private byte[] raw;

    public ASN1OpenType() {
        this(null);
    }

    public ASN1OpenType(ASN1ObjectIdentifier oid) {
        this.oid = oid;
    }

    public ASN1Type getInnerType() {
        return inner;
    }

    public Object getValue() {
        return (inner == null) ? null : inner.getValue();
    }

    int getTag() {
        return (inner != null) ? ((ASN1Object) inner).getTag() : (raw != null ? raw[0] & 0xFF : 0x05);
    }

    byte[] getContent() throws IOException {
        throw new UnsupportedOperationException("An open type is encoded as its inner type");
    }

    void encode(ByteArrayOutputStream out, int tag) throws IOException {
        if (inner != null) {
            ((ASN1Object) inner).encode(out, tag);
        }
        else if (raw != null) {
            out.write(raw, 0, raw.length);
        }
        else {
            new ASN1Null().encode(out, tag);
        }
    }

    void decode(Decoder dec) throws IOException {
        DERDecoder d = (DERDecoder) dec;
        inner = (oid != null) ? OIDRegistry.getGlobalOIDRegistry().getASN1Type(oid) : forTag(d.peekTag());
        if (inner == null) {
            raw = d.readRawTLV();
        }
        else if (inner instanceof ASN1Sequence && oid == null) {
            ASN1Sequence seq = (ASN1Sequence) inner;
            d.begin(d.readHeader(0x30));
            while (!d.atEnd()) {
                ASN1OpenType element = new ASN1OpenType();
                element.decode(d);
                seq.add(element);
            }
            d.end();
        }
        else {
            ((ASN1Object) inner).decode(d);
        }
    }

    void setContent(DERDecoder dec, int length) {
        throw new UnsupportedOperationException("An open type is decoded as its inner type");
    }

    private static ASN1Type forTag(int tag) {
        switch (tag) {
            case 0x01: return new ASN1Boolean();
            case 0x02: return new ASN1Integer();
            case 0x03: return new ASN1BitString(new boolean[0]);
            case 0x04: return new ASN1OctetString();
            case 0x05: return new ASN1Null();
            case 0x06: return new ASN1ObjectIdentifier();
            case 0x09: return new ASN1Real(0);
            case 0x0C: return new ASN1UTF8String();
            case 0x17: return new ASN1UTCTime(null);
            case 0x1C: return new ASN1UniversalString(null);
            case 0x30: return new ASN1Sequence();
            default: return null;
        }
    }

    public ASN1Type copy() {
        ASN1OpenType copy = (ASN1OpenType) super.copy();
        copy.inner = (inner == null) ? null : ((ASN1Object) inner).copy();
        return copy;
    }
}
