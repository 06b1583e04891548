/*
 * Holds the fields of an INVOICE message: sale key, lane number, user ID, a reprint flag and a
 * locale. isAllowedToSend returns false for any user type, so no user type passes this check.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

public class INVOICEMessage extends Message implements Cloneable {
	private static final int[] oid = new int[] { 1, 12, 14, 45 };

	public INVOICEMessage() {
		super("INVOICE");
	}

	@Override
	public boolean isAllowedToSend(String userType) {
		return false;
	}

	@Override
	public ASN1ObjectIdentifier getOID() {
		return new ASN1ObjectIdentifier(oid);
	}

	@AttributeGetter
	public BigInteger getSaleKey() {
		return (BigInteger) getAttribute("SALEKEY");
	}

	@AttributeSetter
	public void setSaleKey(BigInteger saleKey) {
		setAttribute("SALEKEY", saleKey);
	}

	@AttributeGetter
	public BigInteger getLaneNumber() {
		return (BigInteger) getAttribute("LANENO");
	}

	@AttributeSetter
	public void setLaneNumber(BigInteger laneNumber) {
		setAttribute("LANENO", laneNumber);
	}

	@AttributeGetter
	public String getUserID() {
		return (String) getAttribute("USERID");
	}

	@AttributeSetter
	public void setUserID(String userID) {
		setAttribute("USERID", userID);
	}

	@AttributeSetter
	public void setReprint(boolean isReprint) {
		setAttribute("REPRINT", isReprint);
	}

	/**
	 * An unset REPRINT reads as false; the null check runs before unboxing, so a missing value
	 * never throws.
	 */
	public boolean isReprint() {
		Boolean val = (Boolean) getAttribute("REPRINT");
		return val != null && val;
	}

	/**
	 * Returns a primitive, so unlike the Boolean getters elsewhere, an absent flag is reported as
	 * false rather than null.
	 */
	@AttributeGetter
	public boolean getReprint() {
		return isReprint();
	}

	/**
	 * Reads the USERLOCALE key, not the LOCALE key that LOGINMessage uses.
	 */
	@AttributeGetter
	public String getLocale() {
		return (String) getAttribute("USERLOCALE");
	}

	@AttributeSetter
	public void setLocale(String userLocale) {
		setAttribute("USERLOCALE", userLocale);
	}
}
