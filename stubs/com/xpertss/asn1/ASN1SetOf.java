/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.IOException;

/**
 * SET OF: elements of one type, kept in the order they were added (no DER sorting).
 * Decoding asks {@link #newElement()}, which adds the element itself, for each element.
 */
public abstract class ASN1SetOf extends ASN1Sequence {

    public ASN1SetOf(int capacity) {
        super(capacity);
    }

    public ASN1Type remove(int index) {
        return elements.remove(index);
    }

    public boolean remove(ASN1Type type) {
        return elements.remove(type);
    }

    public void clear() {
        elements.clear();
    }

    public abstract Class<?> getElementType();

    /**
     * Creates an element, adds it to this set and returns it.
     */
    public abstract ASN1Type newElement();

    public void decode(Decoder dec) throws IOException {
        super.decode(dec);
    }

    int getTag() {
        return 0x31;
    }

    void decodeElements(DERDecoder dec) throws IOException {
        while (!dec.atEnd()) {
            ((ASN1Object) newElement()).decode(dec);
        }
    }
}
