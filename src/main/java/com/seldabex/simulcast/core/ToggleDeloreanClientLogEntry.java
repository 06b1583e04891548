/*
 * Holds one client log record: the client type, who used the client (user id, account, rep number
 * and name, rep and form emails), the sale context (sale date, auction, lane), the browser user
 * agent and a feedback attribute string in JSON form. It is Serializable and is built either
 * empty, for field-by-field population through the setters, or through the full constructor.
 * Neither constructor sets id or createdTimestamp, so those stay null until their setters are
 * called.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

public class ToggleDeloreanClientLogEntry implements Serializable {

    /**
     * Null after either constructor; only setId assigns it.
     */
    private Long id;
    /**
     * Also left null by both constructors; kept as a java.sql.Timestamp while saleDate is a plain
     * java.util.Date.
     */
    private Timestamp createdTimestamp;
    private String clientType;
    private String userId;
    private String accountName;
    private Long repNbr;
    private String firstName;
    private String lastName;
    private Date saleDate;
    private String auctionId;
    private Integer laneNbr;

    private String browserUserAgent;
    private String repEmail;
    private String formEmail;
    /**
     * Kept as raw JSON text; nothing in this class parses or checks it.
     */
    private String feedbackAttributesJSON;

    /**
     * Leaves every field null so the setters can fill the entry in any order.
     */
    public ToggleDeloreanClientLogEntry() {

    }

    /**
     * Stores each argument as given, nulls included, with no checks; only id and createdTimestamp
     * are not covered.
     */
    public ToggleDeloreanClientLogEntry(String clientType, String userId, String accountName, Long repNbr, String firstName, String lastName, Date saleDate, String auctionId, Integer laneNbr, String browserUserAgent, String repEmail, String formEmail, String feedbackAttributesJSON) {
        this.clientType = clientType;
        this.userId = userId;
        this.accountName = accountName;
        this.repNbr = repNbr;
        this.firstName = firstName;
        this.lastName = lastName;
        this.saleDate = saleDate;
        this.auctionId = auctionId;
        this.laneNbr = laneNbr;
        this.browserUserAgent = browserUserAgent;
        this.repEmail = repEmail;
        this.formEmail = formEmail;
        this.feedbackAttributesJSON = feedbackAttributesJSON;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Timestamp getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(Timestamp createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Long getRepNbr() {
        return repNbr;
    }

    public void setRepNbr(Long repNbr) {
        this.repNbr = repNbr;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Date getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public Integer getLaneNbr() {
        return laneNbr;
    }

    public void setLaneNbr(Integer laneNbr) {
        this.laneNbr = laneNbr;
    }

    public String getBrowserUserAgent() {
        return browserUserAgent;
    }

    public void setBrowserUserAgent(String browserUserAgent) {
        this.browserUserAgent = browserUserAgent;
    }

    public String getRepEmail() {
        return repEmail;
    }

    public void setRepEmail(String repEmail) {
        this.repEmail = repEmail;
    }

    public String getFormEmail() {
        return formEmail;
    }

    public void setFormEmail(String formEmail) {
        this.formEmail = formEmail;
    }

    public String getFeedbackAttributesJSON() {
        return feedbackAttributesJSON;
    }

    public void setFeedbackAttributesJSON(String feedbackAttributesJSON) {
        this.feedbackAttributesJSON = feedbackAttributesJSON;
    }

    @Override
    public String toString() {
        // The output leaves out clientType and feedbackAttributesJSON; string fields are wrapped
        // in single quotes and null fields print as the text null.
        return "ToggleDeloreanClientLogEntry{" +
                "id=" + id +
                ", createdTimestamp=" + createdTimestamp +
                ", userId='" + userId + '\'' +
                ", accountName='" + accountName + '\'' +
                ", repNbr=" + repNbr +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", saleDate=" + saleDate +
                ", auctionId='" + auctionId + '\'' +
                ", laneNbr=" + laneNbr +
                ", browserUserAgent='" + browserUserAgent + '\'' +
                ", repEmail='" + repEmail + '\'' +
                ", formEmail='" + formEmail + '\'' +
                '}';
    }
}
