/*
 * Carries one INCREMENT value for an INCCHANGE message, which only the exact user type "Block" may
 * send. The BigInteger is stored as passed, with no range check. getIncrement returns null when
 * the value was never set.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

public class INCCHANGEMessage extends Message implements Cloneable {

    private static final int[] oid = new int[]{1, 12, 14, 20};

    public INCCHANGEMessage() {
        super("INCCHANGE");
    }

    @Override
    public boolean isAllowedToSend(String userType) {
        return "Block".equals(userType);
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    @AttributeSetter
    public void setIncrement(BigInteger inc) {
        setAttribute("INCREMENT", inc);
    }

    @AttributeGetter
    public BigInteger getIncrement() {
        return (BigInteger) getAttribute("INCREMENT");
    }
}
