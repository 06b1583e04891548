package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

public class EVENTMessage extends Message implements Cloneable {
	private static final int[] oid = new int[] { 1, 12, 13, 11 };

	public EVENTMessage() {
		super("EVENT");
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
	public void setKey(String key) {
		setAttribute("KEY", key);
	}

	@AttributeGetter
	public String getKey() {
		return (String) getAttribute("KEY");
	}

	@AttributeSetter
	public void setTargetType(String type) {
		setAttribute("DEST_TYPE", type);
	}

	@AttributeGetter
	public String getTargetType() {
		return (String) getAttribute("DEST_TYPE");
	}

	@AttributeSetter
	public void setType(int type) {
		setAttribute("TYPE", BigInteger.valueOf(type));
	}

	@AttributeGetter
	public int getType() {
		BigInteger value = (BigInteger) getAttribute("TYPE");
		return value != null ? value.intValue() : 2;
	}

	@AttributeSetter
	public void setVirtualLane(int virtualLane) {
		setAttribute("VLANENO", BigInteger.valueOf(virtualLane));
	}

	@AttributeGetter
	public int getVirtualLane() {
		BigInteger value = (BigInteger) getAttribute("VLANENO");
		return value != null ? value.intValue() : 0;
	}

	public boolean isInfo() {
		return getType() == 2;
	}

	public boolean isWarning() {
		return getType() == 1;
	}

	public boolean isError() {
		return getType() == 0;
	}
}
