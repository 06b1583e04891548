/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

/**
 * A type that is known by an object identifier.
 */
public interface ASN1RegisteredType extends ASN1Type {

    ASN1ObjectIdentifier getOID();
}
