/*
 * Node address stored as the raw IP bytes of an InetAddress in an octet string, tagged with its
 * own fixed OID.
 */
package com.seldabex.simulcast.messaging.address;

import com.xpertss.asn1.ASN1ObjectIdentifier;
import com.xpertss.asn1.ASN1OctetString;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Node address provides the address for a specific transaction node when
 * sending a message to a specific client.
 *
 *
 */
public class NodeAddress extends ASN1OctetString implements Address {

    private static final int[] oid = new int[]{1,12,16,5};

    public NodeAddress() { }

    public NodeAddress(InetAddress addr) {
        // Holds 4 bytes for IPv4 or 16 for IPv6, and the host name is not kept.
        super(addr.getAddress());
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    public InetAddress getAddress() {
        try {
            // A byte array of illegal length makes this throw, and the error is rethrown
            // unchecked, so toString fails as well.
            return InetAddress.getByAddress((byte[]) getValue());
        } catch(UnknownHostException uhe) {
            throw new RuntimeException(uhe);
        }
    }


    @Override
    public String toString() {
        return "NodeAddress {" + getAddress().getHostAddress() + "}";
    }
}
