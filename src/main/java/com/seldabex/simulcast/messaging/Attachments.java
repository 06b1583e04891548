/*
 * ASN.1 set of Attachment elements, where newElement appends a fresh empty Attachment and returns
 * it for filling.
 */
package com.seldabex.simulcast.messaging;

import com.xpertss.asn1.ASN1SetOf;
import com.xpertss.asn1.ASN1Type;

public class Attachments extends ASN1SetOf {

    public Attachments() {
        super(0);
    }

    public Class<Attachment> getElementType() {
        return Attachment.class;
    }

    public ASN1Type newElement() {
        Attachment attachment = new Attachment();
        this.add(attachment);
        return attachment;
    }
}
