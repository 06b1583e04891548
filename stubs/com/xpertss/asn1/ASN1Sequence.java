/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * SEQUENCE: its components in order. Decoding fills the existing components in place;
 * an optional tagged component that is absent on the wire is left absent.
 */
public class ASN1Sequence extends ASN1Object {

    protected List<ASN1Type> elements;

    public ASN1Sequence() {
        this(10);
    }

    /**
     * @param capacity a capacity hint; the sequence starts empty
     */
    public ASN1Sequence(int capacity) {
        elements = new ArrayList<ASN1Type>(capacity);
    }

    public void add(ASN1Type type) {
        elements.add(type);
    }

    public ASN1Type get(int index) {
        return elements.get(index);
    }

    public void set(int index, ASN1Type type) {
        elements.set(index, type);
    }

    public int size() {
        return elements.size();
    }

    @SuppressWarnings("rawtypes")
    public Iterator iterator() {
        return elements.iterator();
    }

    /**
     * @return the values of the components, in order
     */
    public Object getValue() {
        List<Object> values = new ArrayList<Object>(elements.size());
        for (ASN1Type type : elements) {
            values.add(type.getValue());
        }
        return values;
    }

    int getTag() {
        return 0x30;
    }

    byte[] getContent() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (ASN1Type type : elements) {
            if (!(type instanceof ASN1TaggedType && ((ASN1TaggedType) type).isOptional())) {
                ((ASN1Object) type).encode(out, -1);
            }
        }
        return out.toByteArray();
    }

    void setContent(DERDecoder dec, int length) throws IOException {
        dec.begin(length);
        decodeElements(dec);
        dec.end();
    }

    void decodeElements(DERDecoder dec) throws IOException {
        for (ASN1Type type : new ArrayList<ASN1Type>(elements)) {
            if (type instanceof ASN1TaggedType && ((ASN1TaggedType) type).isOptional()) {
                ASN1TaggedType tagged = (ASN1TaggedType) type;
                if (dec.peekTag() == tagged.getTag()) {
                    tagged.decode(dec);
                    tagged.setOptional(false);
                }
            }
            else {
                ((ASN1Object) type).decode(dec);
            }
        }
    }

    public ASN1Type copy() {
        ASN1Sequence copy = (ASN1Sequence) super.copy();
        copy.elements = new ArrayList<ASN1Type>(elements.size());
        for (ASN1Type type : elements) {
            copy.elements.add(((ASN1Object) type).copy());
        }
        return copy;
    }
}
