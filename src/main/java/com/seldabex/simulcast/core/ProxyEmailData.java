/*
 * Immutable holder for one proxy-related email: its type, subject, locale, HTML and text bodies,
 * and the auction, sale date, lane, run and user it concerns. All fields are set once in the
 * constructor and exposed through getters. Equality and hashing compare values over a subset of
 * the fields.
 */
package com.seldabex.simulcast.core;

import com.google.common.base.Objects;

import java.util.Date;
import java.util.Locale;

public class ProxyEmailData {

    private final String type;
    private final String auctionId;
    private final Date saleDate;
    private final int virtualLane;
    private final int runNumber;
    private final String userId;
    private final String htmlContent;
    private final String textContent;
    private final Locale locale;
    private final String subject;

    /**
     * Stores the references as given, without copies or null checks, so the sale date object is
     * shared with the caller.
     */
    public ProxyEmailData(String type, String auctionId, Date saleDate, int virtualLane, int runNumber, String userId, String htmlContent, String textContent, Locale locale, String subject) {
        this.type = type;
        this.auctionId = auctionId;
        this.saleDate = saleDate;
        this.virtualLane = virtualLane;
        this.runNumber = runNumber;
        this.userId = userId;
        this.htmlContent = htmlContent;
        this.textContent = textContent;
        this.locale = locale;
        this.subject = subject;
    }

    public String getType() {
        return type;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public Date getSaleDate() {
        return saleDate;
    }

    public int getVirtualLane() {
        return virtualLane;
    }

    public int getRunNumber() {
        return runNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public String getTextContent() {
        return textContent;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getSubject() {
        return subject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProxyEmailData that = (ProxyEmailData) o;

        // Compares run number, user id, lane, auction id, both bodies and sale date. Type, locale
        // and subject are left out, so two emails that differ only in subject are equal.
        return (runNumber == that.runNumber &&
                Objects.equal(userId, that.userId) &&
                virtualLane == that.virtualLane &&
                Objects.equal(auctionId, that.auctionId) &&
                Objects.equal(htmlContent, that.htmlContent) &&
                Objects.equal(saleDate, that.saleDate) &&
                Objects.equal(textContent, that.textContent));
    }

    @Override
    public int hashCode() {
        // Uses exactly the seven fields that equals compares, each null mapped to 0 and folded in
        // with the usual multiplier 31, so equal objects hash alike.
        int result = auctionId != null ? auctionId.hashCode() : 0;
        result = 31 * result + (saleDate != null ? saleDate.hashCode() : 0);
        result = 31 * result + virtualLane;
        result = 31 * result + runNumber;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (htmlContent != null ? htmlContent.hashCode() : 0);
        result = 31 * result + (textContent != null ? textContent.hashCode() : 0);
        return result;
    }
}
