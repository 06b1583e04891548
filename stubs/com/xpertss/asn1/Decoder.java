/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

/**
 * What decodes ASN.1 types; see {@link DERDecoder}.
 */
public interface Decoder {
}
