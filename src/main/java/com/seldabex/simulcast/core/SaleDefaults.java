/*
 * Mutable holder for a sale's year, sale number and two single-character fee table codes.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;

public class SaleDefaults extends BusinessObject implements Serializable {

	private int saleYear;
	private SaleKey saleNumber;
	/**
	 * Unset char fields read as the zero character, and an unset sale number reads as null.
	 */
	private char feeTable;
	private char sellerFeeTable;

	public int getSaleYear() {
		return saleYear;
	}

	public void setSaleYear( int aSaleYear) {
		saleYear = aSaleYear;
	}

	public SaleKey getSaleNumber() {
		return saleNumber;
	}

	public void setSaleNumber( SaleKey aSaleNumber) {
		saleNumber = aSaleNumber;
	}

	public char getFeeTable() {
		return feeTable;
	}

	public void setFeeTable( char aFeeTable) {
		feeTable = aFeeTable;
	}

	/**
	 * Returns null, so validation never reports an error whatever the fields hold.
	 */
	protected DataError doValidate() {
		return null;
	}

	public char getSellerFeeTable() {
		return sellerFeeTable;
	}

	public void setSellerFeeTable(char sellerFeeTable) {
		this.sellerFeeTable = sellerFeeTable;
	}

}
