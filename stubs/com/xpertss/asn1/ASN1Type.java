/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

/**
 * An ASN.1 value.
 */
public interface ASN1Type {

    /**
     * @return the Java value this type holds
     */
    Object getValue();
}
