package com.seldabex.simulcast.messaging.address;

import com.xpertss.asn1.ASN1RegisteredType;

/**
 * The main interface for use with addresses in the message system. All addresses
 * are ASN1 objects, which allows them to be automatically encoded and decoded
 * with the data contained in the MessageEnvelopes.
 *
 *
 */
public interface Address extends ASN1RegisteredType {

    /**
     * Object already supplies this. The address classes print as "Name {value}".
     */
    public String toString();

}
