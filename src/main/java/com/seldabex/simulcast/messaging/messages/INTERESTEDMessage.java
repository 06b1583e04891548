/*
 * Describes a buyer's interest in an item: the bidder number, the representative's and dealer's
 * names, the user name, a hover flag with its source, and the item's virtual lane, run number and
 * sblu. Only the "Buyer" user type may send it, unlike the Block-only messages. Each accessor pair
 * reads and writes one entry of the inherited attribute map under a literal key, so the key
 * string, not the method name, is what gets stored.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

public class INTERESTEDMessage extends Message implements Cloneable {
	private static final int[] oid = new int[] { 1, 12, 14, 105 };

	public INTERESTEDMessage() {
		super("INTERESTED");
	}

	@Override
	public boolean isAllowedToSend(String userType) {
		return "Buyer".equals(userType);
	}

	@Override
	public ASN1ObjectIdentifier getOID() {
		return new ASN1ObjectIdentifier(oid);
	}

	@AttributeSetter
	public void setBidderNumber(BigInteger bidderNumber) {
		setAttribute("bidderNum", bidderNumber);
	}

	@AttributeGetter
	public BigInteger getBidderNumber() {
		return (BigInteger) getAttribute("bidderNum");
	}

	@AttributeSetter
	public void setRepsFirstName(String repsFirstName) {
		setAttribute("repsFirstName", repsFirstName);
	}

	@AttributeGetter
	public String getRepsFirstName() {
		return (String) getAttribute("repsFirstName");
	}

	@AttributeSetter
	public void setRepsLastName(String repsLastName) {
		setAttribute("repsLastName", repsLastName);
	}

	@AttributeGetter
	public String getRepsLastName() {
		return (String) getAttribute("repsLastName");
	}

	@AttributeSetter
	public void setDealerName(String dealerName) {
		setAttribute("dealerName", dealerName);
	}

	@AttributeGetter
	public String getDealerName() {
		return (String) getAttribute("dealerName");
	}

	@AttributeSetter
	public void setIsHovering(boolean isHovering) {
		setAttribute("isHovering", isHovering);
	}

	/**
	 * Returns null when the flag was never set; isHovering below maps that case to false.
	 */
	@AttributeGetter
	public Boolean getIsHovering() {
		return (Boolean) getAttribute("isHovering");
	}

	public boolean isHovering() {
		Boolean bool = (Boolean) getAttribute("isHovering");
		return bool != null ? bool.booleanValue() : false;
	}

	/**
	 * Here the virtual lane stays a BigInteger under VLANENO, whereas EVENTMessage converts it to
	 * and from int under the same key.
	 */
	@AttributeSetter
	public void setVirtualLane(BigInteger vlaneNum) {
		setAttribute("VLANENO", vlaneNum);
	}

	@AttributeGetter
	public BigInteger getVirtualLane() {
		return (BigInteger) getAttribute("VLANENO");
	}

	/**
	 * The run number is a String stored under RUNNO, which is a different key from the RUNNMBR
	 * used by the lane messages.
	 */
	@AttributeSetter
	public void setRunNumber(String runNum) {
		setAttribute("RUNNO", runNum);
	}

	@AttributeGetter
	public String getRunNumber() {
		return (String) getAttribute("RUNNO");
	}

	@AttributeSetter
	public void setSblu(String sblu) {
		setAttribute("sblu", sblu);
	}

	@AttributeGetter
	public String getSblu() {
		return (String) getAttribute("sblu");
	}

	@AttributeSetter
	public void setHoverSource(String hoverSource) {
		setAttribute("hoverSource", hoverSource);
	}

	@AttributeGetter
	public String getHoverSource() {
		return (String) getAttribute("hoverSource");
	}

	@AttributeSetter
	public void setUserName(String userName) {
		setAttribute("userName", userName);
	}

	@AttributeGetter
	public String getUserName() {
		return (String) getAttribute("userName");
	}
}
