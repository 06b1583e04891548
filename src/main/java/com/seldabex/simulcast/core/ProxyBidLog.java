/*
 * Mutable bean for one logged proxy bid record, pairing the fields that identify the auction,
 * vehicle, dealer, rep, lane and run with the bid amount and timestamps. It only holds values;
 * nothing in it validates or derives them. Dates and times use the java.sql types, which map
 * directly to SQL DATE and TIMESTAMP columns in JDBC reads and writes.
 */
package com.seldabex.simulcast.core;

import java.sql.Date;
import java.sql.Timestamp;

public class ProxyBidLog {

    /**
     * Numeric fields default to 0 and object fields to null until set. The dealer and rep numbers
     * are plain ints here, not the DealerNumber and RepNumber types that ProxyBid uses.
     */
    private int proxyId;
    private String auctionId;
    private int vehicleUniqueId;
    private int workOrderNumber;
    private int dlrNumber;
    private int repNumber;
    private int proxyBidAmt;
    private Timestamp proxyTimeStamp;
    private String origin;
    /**
     * fieldName, currentValue and previousValue are Strings, so a value of any type is stored as
     * text.
     */
    private String fieldName;
    private String currentValue;
    private String previousValue;
    private Timestamp updateTimestamp;
    /**
     * Kept as a String rather than a boolean, so its content is whatever the caller sets.
     */
    private String cancelledFlag;
    private Date saleDate;
    private int runNumber;
    private int alane;
    private String userid;
    private int vlane;
    private String proxyStatus;

    public int getVlane() {
        return vlane;
    }

    public void setVlane(int vlane) {
        this.vlane = vlane;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * The parameter differs in case from the field, but the assignment goes through this to the
     * userid field.
     */
    public void setUserid(String userId) {
        this.userid = userId;
    }

    public int getAlane() {
        return alane;
    }

    public void setAlane(int alane) {
        this.alane = alane;
    }

    public int getRunNumber() {
        return runNumber;
    }

    public void setRunNumber(int runNumber) {
        this.runNumber = runNumber;
    }


    /**
     * Holds a java.sql.Date, which stands for a SQL DATE with no time of day, unlike the Timestamp
     * fields.
     */
    public Date getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }

    public int getProxyId() {
        return proxyId;
    }

    public void setProxyId(int proxyId) {
        this.proxyId = proxyId;
    }

    public String getPreviousValue() {
        return previousValue;
    }

    public void setPreviousValue(String previousValue) {
        this.previousValue = previousValue;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public int getVehicleUniqueId() {
        return vehicleUniqueId;
    }

    public void setVehicleUniqueId(int vehicleUniqueId) {
        this.vehicleUniqueId = vehicleUniqueId;
    }

    public int getWorkOrderNumber() {
        return workOrderNumber;
    }

    public void setWorkOrderNumber(int workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }

    public int getDlrNumber() {
        return dlrNumber;
    }

    public void setDlrNumber(int dealerNumber) {
        this.dlrNumber = dealerNumber;
    }

    public int getRepNumber() {
        return repNumber;
    }

    public void setRepNumber(int repNumber) {
        this.repNumber = repNumber;
    }

    /**
     * The accessor pair is named ProxyBidAmount while the field is proxyBidAmt, so bean-based
     * mapping sees the property as proxyBidAmount.
     */
    public int getProxyBidAmount() {
        return proxyBidAmt;
    }

    public void setProxyBidAmount(int proxyBidAmt) {
        this.proxyBidAmt = proxyBidAmt;
    }

    public Timestamp getProxyTimeStamp() {
        return proxyTimeStamp;
    }

    public void setProxyTimeStamp(Timestamp proxyTimeStamp) {
        this.proxyTimeStamp = proxyTimeStamp;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public Timestamp getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public String getCancelledFlag() {
        return cancelledFlag;
    }

    public void setCancelledFlag(String cancelledFlag) {
        this.cancelledFlag = cancelledFlag;
    }

    public String getProxyStatus() {
        return proxyStatus;
    }

    public void setProxyStatus(String proxyStatus) {
        this.proxyStatus = proxyStatus;
    }
}
