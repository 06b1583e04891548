/*
 * Carries a single idle flag for an IDLESELLER message, which only the exact user type "Block" may
 * send.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

public class IDLESELLERMessage extends Message implements Cloneable {
	private static final int[] oid = new int[] { 1, 12, 14, 19 };

	public IDLESELLERMessage() {
		super("IDLESELLER");
	}

	@Override
	public boolean isAllowedToSend(String userType) {
		return "Block".equals(userType);
	}

	/**
	 * Builds a new identifier from the static component array on every call.
	 */
	@Override
	public ASN1ObjectIdentifier getOID() {
		return new ASN1ObjectIdentifier(oid);
	}

	@AttributeSetter
	public void setIdle(boolean idle) {
		setAttribute("IDLE", idle);
	}

	@AttributeGetter
	public Boolean getIdle() {
		return (Boolean) getAttribute("IDLE");
	}

	/**
	 * Unlike getIdle, which returns null for an unset flag, this treats an absent value as idle
	 * (true).
	 */
	public boolean isIdle() {
		Boolean val = (Boolean) getAttribute("IDLE");
		return val != null ? val.booleanValue() : true;
	}
}
