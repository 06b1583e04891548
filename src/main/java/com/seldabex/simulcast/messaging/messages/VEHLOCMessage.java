/*
 * A message type holding two string attributes, a resource key and a location string, stored
 * through the inherited attribute calls under the keys RESOURCEKEY and LOCSTRING. Each annotated
 * getter and setter pair maps to one key. isAllowedToSend refuses every destination type, and
 * getOID wraps the fixed identifier array.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

/*
 * Carries a resource key together with its location string.
 */
public class VEHLOCMessage extends Message implements java.lang.Cloneable {

	private static final int[] oid = new int[] { 1, 12, 14, 48 };

	public VEHLOCMessage() {
		super("VEHLOC");
	}

	@Override
	public boolean isAllowedToSend(String destinationType) {
		// Returns false whatever destinationType holds, so this type is never allowed to be sent.
		return false;
	}

	@Override
	public ASN1ObjectIdentifier getOID() {
		return new ASN1ObjectIdentifier(oid);
	}

	@AttributeSetter
	public void setResourceKey(String resourceKey) {
		setAttribute("RESOURCEKEY", resourceKey);
	}

	@AttributeGetter
	public String getResourceKey() {
		return (String) getAttribute("RESOURCEKEY");
	}

	@AttributeSetter
	public void setLocationString(String locationString) {
		setAttribute("LOCSTRING", locationString);
	}

	@AttributeGetter
	public String getLocationString() {
		return (String) getAttribute("LOCSTRING");
	}
}
