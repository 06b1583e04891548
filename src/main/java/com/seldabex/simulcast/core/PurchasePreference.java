package com.seldabex.simulcast.core;

import com.seldabex.simulcast.utilities.Strings;

/**
 * Holds a buyer's purchase choices as strings. The getters for payMethod, postSaleInspection,
 * title and transportation return defaultValue when Strings.isEmpty reports the stored value
 * empty. The other getters return the stored value unchanged.
 */
public class PurchasePreference extends BusinessObject {

	private String payMethod;
	private String floorPlanProvider;
	private String postSaleInspection;
	private String title;
	private String transportation;
	private String transportContactName;
	private String transportContactNum;
	private String other;
	/**
	 * Placeholder text returned by the four defaulting getters. It has no setter, so it stays
	 * fixed for each instance.
	 */
	private String defaultValue = "Please select";

	/**
	 * @return the payMethod
	 */
	public String getPayMethod() {
		// Callers cannot tell a stored value equal to the placeholder from one that was never set.
		return (Strings.isEmpty(payMethod)) ? defaultValue : payMethod;
	}

	/**
	 * @param payMethod the payMethod to set
	 */
	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	/**
	 * @return the floorPlanProvider
	 */
	public String getFloorPlanProvider() {
		// No placeholder here, so an unset provider comes back as stored, possibly null.
		return floorPlanProvider;
	}

	/**
	 * @param floorPlanProvider the floorPlanProvider to set
	 */
	public void setFloorPlanProvider(String floorPlanProvider) {
		this.floorPlanProvider = floorPlanProvider;
	}

	/**
	 * @return the postSaleInspection
	 */
	public String getPostSaleInspection() {
		return (Strings.isEmpty(postSaleInspection))
				? defaultValue
				: postSaleInspection;
	}

	/**
	 * @param postSaleInspection the postSaleInspection to set
	 */
	public void setPostSaleInspection(String postSaleInspection) {
		this.postSaleInspection = postSaleInspection;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return (Strings.isEmpty(title)) ? defaultValue : title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the transportation
	 */
	public String getTransportation() {
		return (Strings.isEmpty(transportation))
				? defaultValue
				: transportation;
	}

	/**
	 * @param transportation the transportation to set
	 */
	public void setTransportation(String transportation) {
		this.transportation = transportation;
	}

	/**
	 * @return the transportContactName
	 */
	public String getTransportContactName() {
		return transportContactName;
	}

	/**
	 * @param transportContactName the transportContactName to set
	 */
	public void setTransportContactName(String transportContactName) {
		this.transportContactName = transportContactName;
	}

	/**
	 * @return the transportContactNum
	 */
	public String getTransportContactNum() {
		return transportContactNum;
	}

	/**
	 * @param transportContactNum the transportContactNum to set
	 */
	public void setTransportContactNum(String transportContactNum) {
		this.transportContactNum = transportContactNum;
	}

	/**
	 * @return the other
	 */
	public String getOther() {
		return other;
	}

	/**
	 * @param other the other to set
	 */
	public void setOther(String other) {
		this.other = other;
	}

	/**
	 * Always passes validation because no field is checked.
	 */
	@Override
	protected DataError doValidate() {
		return null;
	}

}
