/*
 * A message type summarising one vehicle run, kept as named attributes in the inherited store.
 * Each annotated setter writes one key and its getter casts the stored value back to the same
 * type: BigInteger for the lane, model year and mileage, String for all other fields. A getter
 * therefore returns whatever was last stored under its key, and null handling follows the
 * inherited getAttribute. isAllowedToSend refuses every destination, and getOID wraps the fixed
 * identifier array.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

/**
 * Summary of a vehicle (run) in a virtual lane: lane and run number, vehicle
 * specs (year, make, model, mileage, color, VIN, etc.) and URLs of related
 * content such as images, history report and window sticker.
 */

public class VEHSUMMARYMessage extends Message implements java.lang.Cloneable {

	/**
	 * Identifier components; getOID wraps them in a new ASN1ObjectIdentifier on each call.
	 */
	private static final int[] oid = new int[] { 1, 12, 14, 39 };

	public VEHSUMMARYMessage() {
		super("VEHSUMMARY");
	}

	@Override
	public boolean isAllowedToSend(String destinationType) {
		// False for any destinationType, so this type is never cleared for sending.
		return false;
	}

	@Override
	public ASN1ObjectIdentifier getOID() {
		return new ASN1ObjectIdentifier(oid);
	}

	@AttributeSetter
	public void setVirtualLane(BigInteger vLaneNum) {
		setAttribute("VLANENO", vLaneNum);
	}

	@AttributeGetter
	public BigInteger getVirtualLane() {
		return (BigInteger) getAttribute("VLANENO");
	}

	@AttributeSetter
	public void setRunNumber(String runNum) {
		// The run number is a String, not a number, so values that are not plain digits are kept
		// as given.
		setAttribute("RUNNO", runNum);
	}

	@AttributeGetter
	public String getRunNumber() {
		return (String) getAttribute("RUNNO");
	}

	@AttributeSetter
	public void setModelYear(BigInteger modelYear) {
		// Stored as BigInteger like the lane and mileage; its getter relies on the same type.
		setAttribute("MODELYEAR", modelYear);
	}

	@AttributeGetter
	public BigInteger getModelYear() {
		return (BigInteger) getAttribute("MODELYEAR");
	}

	@AttributeSetter
	public void setMake(String make) {
		setAttribute("MAKE", make);
	}

	@AttributeGetter
	public String getMake() {
		return (String) getAttribute("MAKE");
	}

	@AttributeSetter
	public void setModel(String model) {
		setAttribute("MODEL", model);
	}

	@AttributeGetter
	public String getModel() {
		return (String) getAttribute("MODEL");
	}

	@AttributeSetter
	public void setEcrUrl(String ecrUrl) {
		setAttribute("ECRURL", ecrUrl);
	}

	@AttributeGetter
	public String getEcrUrl() {
		return (String) getAttribute("ECRURL");
	}

	@AttributeSetter
	public void setSdUrl(String sdUrl) {
		setAttribute("SDURL", sdUrl);
	}

	@AttributeGetter
	public String getSdUrl() {
		return (String) getAttribute("SDURL");
	}

	@AttributeSetter
	public void setCertification(String cert) {
		// The getter and setter names say certification, but the key written and read is CERT;
		// both must use the same key.
		setAttribute("CERT", cert);
	}

	@AttributeGetter
	public String getCertification() {
		return (String) getAttribute("CERT");
	}

	@AttributeSetter
	public void setLargeImageUrl(String imgUrl) {
		setAttribute("IMAGEURLLARGE", imgUrl);
	}

	@AttributeGetter
	public String getLargeImageUrl() {
		return (String) getAttribute("IMAGEURLLARGE");
	}

	@AttributeSetter
	public void setMediumImageUrl(String imgUrl) {
		setAttribute("IMAGEURLMEDIUM", imgUrl);
	}

	@AttributeGetter
	public String getMediumImageUrl() {
		return (String) getAttribute("IMAGEURLMEDIUM");
	}

	@AttributeSetter
	public void setZoomViewUrl(String imgUrl) {
		setAttribute("ZOOMVIEWURL", imgUrl);
	}

	@AttributeGetter
	public String getZoomViewUrl() {
		return (String) getAttribute("ZOOMVIEWURL");
	}

	@AttributeSetter
	public void setListingUrl(String listingUrl) {
		setAttribute("LISTINGURL", listingUrl);
	}

	@AttributeGetter
	public String getListingUrl() {
		return (String) getAttribute("LISTINGURL");
	}

	@AttributeSetter
	public void setLogoUrl(String imgUrl) {
		setAttribute("LOGOURL", imgUrl);
	}

	@AttributeGetter
	public String getLogoUrl() {
		return (String) getAttribute("LOGOURL");
	}

	@AttributeSetter
	public void setWindowStickerUrl(String wsUrl) {
		setAttribute("WSURL", wsUrl);
	}

	@AttributeGetter
	public String getWindowStickerUrl() {
		return (String) getAttribute("WSURL");
	}

	@AttributeSetter
	public void setBookSheetUrl(String bkUrl) {
		setAttribute("BKURL", bkUrl);
	}

	@AttributeGetter
	public String getBookSheetUrl() {
		return (String) getAttribute("BKURL");
	}

	@AttributeSetter
	public void setColor(String color) {
		setAttribute("COLOR", color);
	}

	@AttributeGetter
	public String getColor() {
		return (String) getAttribute("COLOR");
	}

	@AttributeSetter
	public void setInteriorColor(String interiorColor) {
		setAttribute("INTCOLOR", interiorColor);
	}

	@AttributeGetter
	public String getInteriorColor() {
		return (String) getAttribute("INTCOLOR");
	}

	@AttributeSetter
	public void setMileage(BigInteger mileage) {
		setAttribute("MILES", mileage);
	}

	@AttributeGetter
	public BigInteger getMileage() {
		// The cast requires the MILES attribute to hold a BigInteger or null.
		return (BigInteger) getAttribute("MILES");
	}

	@AttributeSetter
	public void setVehicleHistoryReportUrl(String VHRUrl) {
		setAttribute("VHRURL", VHRUrl);
	}

	@AttributeGetter
	public String getVehicleHistoryReportUrl() {
		return (String) getAttribute("VHRURL");
	}

	@AttributeSetter
	public void setVehicleHistoryReportType(String VHRTYPE) {
		// The parameter is named like the key itself; the value is stored under VHRTYPE and read
		// back by getVehicleHistoryReportType.
		setAttribute("VHRTYPE", VHRTYPE);
	}

	@AttributeGetter
	public String getVehicleHistoryReportType() {
		return (String) getAttribute("VHRTYPE");
	}

	@AttributeSetter
	public void setVin(String vin) {
		setAttribute("VIN", vin);
	}

	@AttributeGetter
	public String getVin() {
		return (String) getAttribute("VIN");
	}
	
	@AttributeSetter
	public void setOffsiteDamageEstimateUrl(String offsiteDamageEstimateURL){
		// Stored under ODEURL; like every other URL attribute here it is a plain String and is not
		// checked for form.
		setAttribute("ODEURL", offsiteDamageEstimateURL);
	}
	
	@AttributeGetter
	public String getOffsiteDamageEstimateUrl(){
		return (String) getAttribute("ODEURL");
	}

}
