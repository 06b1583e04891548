/*
 * Mutable holder for one report row: run number, VIN, consignor text, user id, name, phone, email
 * and proxy time, each read and written through plain accessors with no checks.
 */
package com.seldabex.simulcast.core.reports;

import java.util.Date;

public class ProxyBidHistoryResult {

	private int runNumber;
	private String vin;
	private String consignorInfo;
	private String userId;
	private String name;
	/**
	 * Held as a long, so only digits survive: leading zeros and separators are lost, and an unset
	 * phone reads as 0.
	 */
	private long phone;
	private String email;
	private Date proxyDateTime;

//  -- Public Getter/Setter Method(s)----------------------------------------

	public int getRunNumber() {
		return runNumber;
	}

	public void setRunNumber(int runNumber) {
		this.runNumber = runNumber;
	}


	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getEmail() {
		return email;
	}


	public void setEmail(String email) {
		this.email = email;
	}


	public Date getProxyDateTime() {
		return proxyDateTime;
	}


	/**
	 * The Date is stored by reference, so a caller changing it later changes this result too.
	 */
	public void setProxyDateTime(Date proxyDateTime) {
		this.proxyDateTime = proxyDateTime;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public long getPhone() {
		return phone;
	}

	public void setPhone(long phone) {
		this.phone = phone;
	}

	public String getConsignorInfo() {
		return consignorInfo;
	}

	public void setConsignorInfo(String consignorInfo) {
		this.consignorInfo = consignorInfo;
	}
}
