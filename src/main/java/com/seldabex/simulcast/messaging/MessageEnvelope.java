package com.seldabex.simulcast.messaging;

import com.xpertss.asn1.ASN1ObjectIdentifier;
import com.xpertss.asn1.ASN1OpenType;
import com.xpertss.asn1.ASN1RegisteredType;
import com.xpertss.asn1.ASN1Sequence;
import com.xpertss.asn1.ASN1Type;
import com.xpertss.asn1.ASN1UTF8String;

/**
 * This class provides a generic envelope used for passing around
 * messages. All messages must be wrapped in this envelope to be
 * transmitted over the wire.
 *
 */
public class MessageEnvelope extends ASN1Sequence implements ASN1RegisteredType {

    /** Creates a new instance of MessageEnvelope */
    public MessageEnvelope() {
        // One OID object fills slot 2 and is also handed to the open type in slot 3, which ties
        // the payload to that OID. Field order is token, channel id, OID, payload.
        ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier();
        add(new ASN1UTF8String());
        add(new ASN1UTF8String());
        add(oid);
        add(new ASN1OpenType(oid));
    }

    /**
     * Slots must match the no-arg constructor's order, because the getters read by index.
     */
    public MessageEnvelope(String token, String channelId, Message message) {
        add(new ASN1UTF8String(token));
        add(new ASN1UTF8String(channelId));
        add(message.getOID());
        add(message);
    }

    public String getToken() {
        return ((ASN1UTF8String) get(0)).getString();
    }

    public String getChannelId() {
        return ((ASN1UTF8String) get(1)).getString();
    }


    @Override
    public ASN1ObjectIdentifier getOID() {
        // This is the payload's OID, not an OID for the envelope itself.
        return (ASN1ObjectIdentifier) get(2);
    }

    public Message getMessage() {
        ASN1Type type = get(3);
        // A built envelope holds the Message directly, while a decoded one holds an open type.
        if(type instanceof Message) {
            return (Message) type;
        } else if(type instanceof ASN1OpenType) {
            try {
                return (Message) ((ASN1OpenType) type).getInnerType();
            } catch(Exception e) { }
        }
        // Null when the payload is not a Message or the inner type cannot be produced.
        return null;

    }


}
