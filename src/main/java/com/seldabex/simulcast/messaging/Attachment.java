package com.seldabex.simulcast.messaging;

import com.xpertss.asn1.ASN1ObjectIdentifier;
import com.xpertss.asn1.ASN1OpenType;
import com.xpertss.asn1.ASN1Sequence;
import com.xpertss.asn1.ASN1Type;

/**
 * Implements messages as defined in the ASN.1:
 * <pre>
 *   MSG-CORE DEFINITIONS IMPLICIT TAGS ::= BEGIN
 *   Attachment ::= SEQUENCE {
 *      type OBJECT IDENTIFIER,
 *      message ANY DEFINED BY type
 *   }
 *
 *   END
 * </pre>
 */
public class Attachment extends ASN1Sequence {

    /**
     * The same instance is bound to the open type in the decoding constructor.
     */
    private ASN1ObjectIdentifier oid;

    /**
     * Creates a default attachment. This constructor is used by the decoder
     * and will decode any object type.
     */
    public Attachment() {
        super(2);
        this.oid = new ASN1ObjectIdentifier();
        add(this.oid);
        // Binding the open type to oid lets the decoder pick the message type from the identifier
        // read in element 0.
        add(new ASN1OpenType(oid));
    }

    /**
     * Creates an attachment from the supplied message.
     */
    public Attachment(Message msg) {
        super(2);
        add(msg.getOID());
        add(msg);
    }

    /**
     * Returns the included message.
     */
    public Message getMessage() {
        // Element 1 is the Message itself when built from one, or an ASN1OpenType after decoding.
        ASN1Type type = get(1);
        if (type instanceof Message)
            return (Message)type;

        if (type instanceof ASN1OpenType) {
            try {
                // Any failure to resolve the inner type, including a non-Message result, is
                // swallowed and yields null.
                return (Message)((ASN1OpenType)type).getInnerType();
            } catch (Exception ex) {
                // return unknown attachment
            }
        }

        return null;
    }
}
