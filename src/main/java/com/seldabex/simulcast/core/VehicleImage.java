/*
 * Describes one vehicle image: a numeric type, an id, a two-character view code, a work order
 * number, an auction id and a URL. Public constants name the known types and view codes, and the
 * is-predicates compare the fields against them. Equality and hashing cover all six fields.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;

public class VehicleImage implements Serializable {

	private int imageType;
	private String imageId;
	private String imageCode;
	private int workOrderNumber;
	private String auctionId;
	private String imageUrl;

	/**
	 * Type codes that isECRImage and isSellerDisclosure compare with imageType.
	 */
	public static int IMAGE_TYPE_ECR = 1;
	public static int IMAGE_TYPE_CATALOG = 3;
	public static int IMAGE_TYPE_SD = 4;
	public static int IMAGE_TYPE_OFFSITE = 5;
	/**
	 * View codes that the front, left, right, rear and interior predicates compare with imageCode.
	 */
	public static String IMAGE_CODE_FRONT = "00";
	public static String IMAGE_CODE_FRONT2 = "01";
	public static String IMAGE_CODE_LEFT = "02";
	public static String IMAGE_CODE_RIGHT = "03";
	public static String IMAGE_CODE_REAR = "04";
	public static String IMAGE_CODE_INTERIOR = "05";

	/**
	 * The type defaults to ECR; id, code and URL stay null, and the work order number is 0.
	 */
	public VehicleImage(String anAuctionId) {
		auctionId = anAuctionId;
		imageType = IMAGE_TYPE_ECR;
	}

	public VehicleImage(int anImageType, String anImageId, String anImageCode, String anAuctionId) {
		imageType = anImageType;
		imageId = anImageId;
		imageCode = anImageCode;
		auctionId = anAuctionId;
	}

	public String getAuctionId() {
		return auctionId;
	}

	public void setAuctionId(String anAuctionId) {
		auctionId = anAuctionId;
	}

	public int getImageType() {
		return imageType;
	}

	public String getImageId() {
		return imageId;
	}

	public String getImageCode() {
		return imageCode;
	}

	public boolean isECRImage() {
		return imageType == IMAGE_TYPE_ECR ? true : false;
	}

	public boolean isSellerDisclosure() {
		return imageType == IMAGE_TYPE_SD ? true : false;
	}

	public void setImageType(int anImageType) {
		imageType = anImageType;
	}

	public void setImageId(String anImageId) {
		imageId = anImageId;
	}

	public int getWorkOrderNumber() {
		return workOrderNumber;
	}

	public void setWorkOrderNumber(int aWorkOrderNumber) {
		workOrderNumber = aWorkOrderNumber;
	}

	public void setImageCode(String anImageCode) {
		imageCode = anImageCode;
	}

	public boolean isFrontImage() {
		// Needs a non-null imageCode; the single-argument constructor leaves it null until
		// setImageCode is called.
		return imageCode.equals(IMAGE_CODE_FRONT);
	}

	public boolean isFrontImage2() {
		return imageCode.equals(IMAGE_CODE_FRONT2);
	}

	public boolean isRearImage() {
		return imageCode.equals(IMAGE_CODE_REAR);
	}

	public boolean isRightImage() {
		return imageCode.equals(IMAGE_CODE_RIGHT);
	}

	public boolean isLeftImage() {
		return imageCode.equals(IMAGE_CODE_LEFT);
	}

	public boolean isInteriorImage() {
		return imageCode.equals(IMAGE_CODE_INTERIOR);
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public int hashCode() {
		// Folds each field in with the multiplier 31, with null fields counting as 0; it uses the
		// same six fields as equals, so equal images hash equally.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((auctionId == null) ? 0 : auctionId.hashCode());
		result = prime * result + ((imageCode == null) ? 0 : imageCode.hashCode());
		result = prime * result + ((imageId == null) ? 0 : imageId.hashCode());
		result = prime * result + imageType;
		result = prime * result + ((imageUrl == null) ? 0 : imageUrl.hashCode());
		result = prime * result + workOrderNumber;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance never equals a base instance; each
		// object field is compared null-safely.
		if (getClass() != obj.getClass())
			return false;
		VehicleImage other = (VehicleImage) obj;
		if (auctionId == null) {
			if (other.auctionId != null)
				return false;
		} else if (!auctionId.equals(other.auctionId))
			return false;
		if (imageCode == null) {
			if (other.imageCode != null)
				return false;
		} else if (!imageCode.equals(other.imageCode))
			return false;
		if (imageId == null) {
			if (other.imageId != null)
				return false;
		} else if (!imageId.equals(other.imageId))
			return false;
		if (imageType != other.imageType)
			return false;
		if (imageUrl == null) {
			if (other.imageUrl != null)
				return false;
		} else if (!imageUrl.equals(other.imageUrl))
			return false;
		if (workOrderNumber != other.workOrderNumber)
			return false;
		return true;
	}
}
