package com.seldabex.simulcast.messaging.address;

import com.xpertss.asn1.ASN1ObjectIdentifier;
import com.xpertss.asn1.ASN1UTF8String;

/**
 * The user type address gives an address of a specific role defined by
 * the user class, stored as the fully qualified class name.
 *
 *
 */
public class UserTypeAddress extends ASN1UTF8String implements Address {

    private static final int[] oid = new int[]{1,12,16,2};
    
    public UserTypeAddress() { }

    public UserTypeAddress(Class<?> val) {
        // Stores the fully qualified name, so a later rename or move of the class breaks lookup.
        super(val.getName());
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }


    public Class<?> getUserClass() {
        try {
            // The class must be loadable here. Failure surfaces as an unchecked exception.
            return Class.forName(getUserStr());
        } catch(Exception e) {
            throw new RuntimeException("Missing class!", e);
        }
    }

    public String getUserStr() {
        return getString();
    }

    @Override
    public String toString() {
        return "UserTypeAddress {" + stripPackage(getUserStr()) + "}";
    }

    private static String stripPackage(String name) {
        // For example "a.b.Buyer" gives "Buyer". A name with no dot is kept whole, since
        // lastIndexOf returns -1.
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
