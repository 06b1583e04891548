/*
 * Mutable state of one proxy watch row. It is keyed by an id fixed at construction and tied to a
 * run key, and it holds a bid amount, a watch flag, the user id, and the dealer and rep numbers.
 */
package com.seldabex.simulcast.core;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Container for the state of a proxy watch row.
 *
 */
public class ProxyWatchRow {

    private Log log = LogFactory.getLog(this.getClass());
    private long id;
    private RunKey key;
    private int proxyBid;
    private boolean watchFlag;
    private String userId;
    private long repNbr;
    private int dealerNbr;


    /**
     * The id has no setter, so it stays as constructed.
     */
    public ProxyWatchRow(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setRunKey(RunKey key) {
        this.key = key;
    }

    public RunKey getRunKey() {
        return this.key;
    }

    public int getBid() {
        return proxyBid;
    }

    public void setBid(int bid) {
        this.proxyBid = bid;
    }

    /**
     * Named getWatch rather than isWatch; bean introspection still finds the boolean property
     * watch through it.
     */
    public boolean getWatch() {
        return watchFlag;
    }

    public void setWatch(boolean watch) {
        this.watchFlag = watch;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String aUserId) {
        this.userId = aUserId;
    }

    public int getDealerNbr() {
        return dealerNbr;
    }

    public void setDealerNbr(int dealerNbr) {
        this.dealerNbr = dealerNbr;
    }

    public long getRepNbr() {
        return repNbr;
    }

    public void setRepNbr(long repNbr) {
        this.repNbr = repNbr;
    }

    /**
     * A row counts as empty only when it is not watched and its bid is zero or negative, so a row
     * with bid 0 and watch set to true is not empty.
     */
    public boolean isEmpty() {
        return !watchFlag && proxyBid <= 0;
    }

    public boolean equals(Object o) {
        if (o instanceof ProxyWatchRow) {
            ProxyWatchRow row = (ProxyWatchRow) o;
        }
        return false;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        return buffer.toString();
    }
}
