/*
 * Holds a count and an amount for purchased vehicles as two ints, read through getCount and
 * getAmount and set separately.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;

public class PurchaseVehicleInfo extends BusinessObject implements Serializable {
	private int purchaseVehicleCount;
	private int purchaseVehicleAmount;

	/**
	 * Starts both values at zero.
	 */
	public PurchaseVehicleInfo() {
		this(0, 0);
	}

	public PurchaseVehicleInfo(int aPurchaseVehicleCount, int aPurchaseVehicleAmount) {
		purchaseVehicleCount = aPurchaseVehicleCount;
		purchaseVehicleAmount = aPurchaseVehicleAmount;
	}

	public int getCount() {
		return purchaseVehicleCount;
	}

	public void setPurchaseVehicleCount(int aPurchaseVehicleCount) {
		purchaseVehicleCount = aPurchaseVehicleCount;
	}

	public int getAmount() {
		return purchaseVehicleAmount;
	}

	public void setPurchaseVehicleAmount(int aPurchaseVehicleAmount) {
		purchaseVehicleAmount = aPurchaseVehicleAmount;
	}

	/**
	 * Returns null, meaning no data error, so any pair of values passes, negatives included.
	 */
	@Override
	protected DataError doValidate() {
		return null;
	}

}
