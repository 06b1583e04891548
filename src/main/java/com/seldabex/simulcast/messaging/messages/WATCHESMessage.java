/*
 * A message type carrying a watch count for one vehicle, which is identified by sblu, virtual lane
 * number and run number. These are kept in the inherited attribute store, with BigInteger for
 * count, sblu and lane and a String for the run number. isAllowedToSend refuses every destination,
 * and getOID wraps the fixed identifier array.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

/* Watch count for a vehicle, identified by sblu, virtual lane and run number. */

public class WATCHESMessage extends Message implements java.lang.Cloneable {

	private static final int[] oid = new int[] { 1, 12, 14, 106 };

	public WATCHESMessage() {
		super("WATCHES");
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
	public void setCount(BigInteger count) {
		// The keys count and sblu are lower case, unlike VLANENO and RUNNO, and the getters must
		// use the same spelling to find them.
		setAttribute("count", count);
	}

	@AttributeGetter
	public BigInteger getCount() {
		return (BigInteger)getAttribute("count");
	}
	
	@AttributeSetter
	public void setSblu(BigInteger sblu) {
		setAttribute("sblu", sblu);
	}

	@AttributeGetter
	public BigInteger getSblu() {
		return (BigInteger)getAttribute("sblu");
	}

	@AttributeSetter
	public void setVirtualLaneNumber(BigInteger vLaneNum) {
		// This is the same key string that VEHSUMMARYMessage uses for its virtual lane.
		setAttribute("VLANENO", vLaneNum);
	}

	@AttributeGetter
	public BigInteger getVirtualLaneNumber() {
		return (BigInteger) getAttribute("VLANENO");
	}

	@AttributeSetter
	public void setRunNumber(String runNum) {
		setAttribute("RUNNO", runNum);
	}

	@AttributeGetter
	public String getRunNumber() {
		return (String) getAttribute("RUNNO");
	}

}
