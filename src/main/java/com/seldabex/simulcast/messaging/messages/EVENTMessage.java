/*
 * Models an EVENT message whose key, target type, numeric type and virtual lane are stored in the
 * inherited attribute map under fixed string keys. The numbers are stored as BigInteger and
 * converted back to int on read. An absent type reads as Constants.INFO_TYPE and an absent lane
 * reads as 0, so isInfo, isWarning and isError work even on a message whose type was never set.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.seldabex.simulcast.utilities.Constants;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

public class EVENTMessage extends Message implements Cloneable {
	private static final int[] oid = new int[] { 1, 12, 13, 11 };

	public EVENTMessage() {
		super("EVENT");
	}

	/**
	 * The match is exact and case-sensitive: only the user type "Block" may send this message, and
	 * both null and "block" yield false.
	 */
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

	/**
	 * An unset TYPE reads as Constants.INFO_TYPE, so a freshly built message reports isInfo() as
	 * true.
	 */
	@AttributeGetter
	public int getType() {
		BigInteger value = (BigInteger) getAttribute("TYPE");
		return value != null ? value.intValue() : Constants.INFO_TYPE;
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
		return getType() == Constants.INFO_TYPE;
	}

	public boolean isWarning() {
		return getType() == Constants.WARNING_TYPE;
	}

	public boolean isError() {
		return getType() == Constants.ERROR_TYPE;
	}
}
