/*
 * Carries the descriptive fields of one purchased vehicle (seller, buyer and rep numbers, sale and
 * run identifiers, model details and sale price) as a mutable bean that never reports a validation
 * error. The seller is kept twice, as a raw int and as a DealerNumber, and neither setter updates
 * the other.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;

import java.io.Serializable;

public class PurchasedVehicleSummary extends BusinessObject implements Serializable {

	private int sellerNbr;
	private int buyerNbr;
	private long repNbr;

	private int saleYear;
	private SaleKey saleKey;
	private int laneNbr;
	private SequenceKey runNbr;
	private int modelYear;
	private String make;
	private String model;
	private String recordCode;
	private DealerNumber sellerNumber;
	private long salePrice;

	/**
	 * Every field gets a placeholder. Numbers start at zero, text fields at null, the seller
	 * number at DealerNumber's unknown constant, and the sale and run keys at the KeyFactory
	 * defaults. As a result, getSaleKey and getRunNbr return a non-null key until a setter
	 * replaces it.
	 */
	public PurchasedVehicleSummary() {
		sellerNumber = DealerNumber.UNKNOWN_DEALER_NUMBER;
		sellerNbr = 0;
		buyerNbr = 0;
		repNbr = 0;
		saleYear = 0;
		
		// The singleton factory is fetched once and used for both default keys.
		KeyFactory factory = KeyFactory.getInstance();
		saleKey = factory.getDefaultSaleKey();
		laneNbr = 0;
		runNbr = factory.getDefaultSequenceKey();
		modelYear = 0;
		recordCode = null;
		make = null;
		model = null;
		salePrice = 0;
	}

	/**
	 * Returns null whatever the field values, so validation of this object always succeeds.
	 */
	@Override
	protected DataError doValidate() {
		return null;
	}

	public int getSellerNbr() { return sellerNbr; }
	public int getBuyerNbr() { return buyerNbr; }
	public long getRepNbr() { return repNbr; }

	public void setSellerNbr(int sellerNbr) { this.sellerNbr = sellerNbr; }
	public void setBuyerNbr(int buyerNbr) { this.buyerNbr = buyerNbr; }

	public void setRepNbr(long repNbr) { this.repNbr = repNbr; }

	public int getLaneNbr() { return laneNbr; }
	public String getMake() { return make; }
	public int getModelYear() { return modelYear; }
	public void setModelYear(int aModelYear) { modelYear = aModelYear; }
	public String getModel() { return model; }
	public SequenceKey getRunNbr() { return runNbr; }
	public SaleKey getSaleKey() { return saleKey; }
	public long getSalePrice() { return salePrice; }
	public int getSaleYear() { return saleYear; }

	public void setLaneNbr(int laneNbr) { this.laneNbr = laneNbr; }
	public void setMake(String make) { this.make = make; }
	public void setModel(String model) { this.model = model; }
	public void setRunNbr(SequenceKey runNbr) { this.runNbr = runNbr; }
	public void setSaleKey(SaleKey key) { this.saleKey = key; }
	public void setSalePrice(long salePrice) { this.salePrice = salePrice; }
	public void setSaleYear(int saleYear) { this.saleYear = saleYear; }
	public String getRecordCode() { return recordCode; }
	public DealerNumber getSellerNumber() { return sellerNumber; }
	public void setRecordCode(String recordCode) { this.recordCode= recordCode; }
	public void setSellerNumber(DealerNumber sellerNumber) { this.sellerNumber= sellerNumber; }
}
