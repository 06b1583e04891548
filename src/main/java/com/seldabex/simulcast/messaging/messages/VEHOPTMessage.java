/*
 * A message type for one vehicle option with five string attributes, each read and written through
 * the inherited attribute store under its own upper-case key. The annotated getter and setter
 * pairs map one to one onto those keys. isAllowedToSend refuses every destination, and getOID
 * wraps the fixed identifier array.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

/**
 * A vehicle option: description, display and actual codes, type and option type.
 */

public class VEHOPTMessage extends Message implements java.lang.Cloneable {

	/**
	 * getOID builds a new ASN1ObjectIdentifier from this array on every call.
	 */
	private static final int[] oid = new int[] { 1, 12, 14, 38 };

	public VEHOPTMessage() {
		super("VEHOPT");
	}

	@Override
	public boolean isAllowedToSend(String destinationType) {
		return false;
	}

	@Override
	public ASN1ObjectIdentifier getOID() {
		return new ASN1ObjectIdentifier(oid);
	}

	@AttributeSetter
	public void setDescription(String desc) {
		setAttribute("DESC", desc);
	}

	@AttributeGetter
	public String getDescription() {
		// The cast succeeds only if the stored value is a String or null; any other type under
		// DESC throws ClassCastException.
		return (String) getAttribute("DESC");
	}

	@AttributeSetter
	public void setDisplayCode(String dspCode) {
		setAttribute("DSPCODE", dspCode);
	}

	@AttributeGetter
	public String getDisplayCode() {
		return (String) getAttribute("DSPCODE");
	}

	@AttributeSetter
	public void setActualCode(String actCode) {
		setAttribute("ACTCODE", actCode);
	}

	@AttributeGetter
	public String getActualCode() {
		return (String) getAttribute("ACTCODE");
	}

	@AttributeSetter
	public void setType(String type) {
		setAttribute("TYPE", type);
	}

	@AttributeGetter
	public String getType() {
		return (String) getAttribute("TYPE");
	}

	@AttributeSetter
	public void setOptionType(String optionType) {
		setAttribute("OPTIONTYPE", optionType);
	}

	@AttributeGetter
	public String getOptionType() {
		return (String) getAttribute("OPTIONTYPE");
	}

}
