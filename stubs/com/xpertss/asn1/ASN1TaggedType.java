/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A context-specific tag [n] around an inner type, EXPLICIT (wrapping the inner TLV) or
 * IMPLICIT (replacing the inner type's tag). An optional tagged type starts absent and is
 * then left out of the encoding.
 */
public class ASN1TaggedType extends ASN1Object {

    private final int tag;
    private final boolean explicit;
    private boolean optional;
    private ASN1Type inner;

    public ASN1TaggedType(int tag, ASN1Type inner, boolean explicit, boolean optional) {
        this.tag = tag;
        this.inner = inner;
        this.explicit = explicit;
        this.optional = optional;
    }

    public ASN1Type getInnerType() {
        return inner;
    }

    public void setInnerType(ASN1Type inner) {
        this.inner = inner;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public Object getValue() {
        return inner.getValue();
    }

    int getTag() {
        return 0x80 | tag | ((explicit || ((ASN1Object) inner).isConstructed()) ? 0x20 : 0);
    }

    byte[] getContent() throws IOException {
        return DEREncoder.encode(inner, -1);
    }

    void encode(ByteArrayOutputStream out, int outerTag) throws IOException {
        if (explicit) {
            super.encode(out, outerTag);
        }
        else {
            ((ASN1Object) inner).encode(out, outerTag < 0 ? getTag() : outerTag);
        }
    }

    void decode(Decoder dec) throws IOException {
        if (explicit) {
            super.decode(dec);
        }
        else {
            ((DERDecoder) dec).setImplicitTag(getTag());
            ((ASN1Object) inner).decode(dec);
        }
    }

    void setContent(DERDecoder dec, int length) throws IOException {
        dec.begin(length);
        ((ASN1Object) inner).decode(dec);
        dec.end();
    }

    public ASN1Type copy() {
        ASN1TaggedType copy = (ASN1TaggedType) super.copy();
        copy.inner = ((ASN1Object) inner).copy();
        return copy;
    }
}
