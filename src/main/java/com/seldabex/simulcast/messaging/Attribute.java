/*
 * ASN.1 key/value pair with a UTF-8 key at index 0 and a value at index 1, which is open-typed
 * when built empty.
 */
package com.seldabex.simulcast.messaging;

import com.xpertss.asn1.ASN1OpenType;
import com.xpertss.asn1.ASN1Sequence;
import com.xpertss.asn1.ASN1Type;
import com.xpertss.asn1.ASN1UTF8String;

public class Attribute extends ASN1Sequence {

    public Attribute() {
        super(2);
        add(new ASN1UTF8String());
        add(new ASN1OpenType());
    }

    public Attribute(String key, ASN1Type value) {
        super(2);
        add(new ASN1UTF8String(key));
        add(value);
    }

    public String getKey() {
        // Casts slot 0, which both constructors fill with a UTF-8 string.
        return ((ASN1UTF8String)get(0)).getString();
    }

    public void setValue(ASN1Type value) {
        set(1, value);
    }

    public Object getValue() {
        return get(1).getValue();
    }
}
