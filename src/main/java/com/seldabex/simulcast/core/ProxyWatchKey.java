/*
 * Mutable bean of plain fields for a proxy watch entry: the proxy id, auction id, sale year, sblu,
 * salehid, lane and run, dealer and rep numbers, the bid amount and a watch flag. It has only
 * getters and setters, with no validation and no equality of its own.
 */
package com.seldabex.simulcast.core;

public class ProxyWatchKey {

    /**
     * Unset fields keep the Java defaults of 0, null or false.
     */
    private int proxyId;
    private String auctionId;
    private int saleYear;
    private int sblu;
    private int salehid;
    private int vlane;
    private int run;
    private int dealer;
    /**
     * The rep number is a long while the dealer number is an int, the same widths ProxyWatchRow
     * uses.
     */
    private long repNum;
    private int proxyBid;
    private boolean watch;

    public int getProxyId() {
        return proxyId;
    }

    public void setProxyId(int proxyId) {
        this.proxyId = proxyId;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public int getSaleYear() {
        return saleYear;
    }

    public void setSaleYear(int saleYear) {
        this.saleYear = saleYear;
    }

    public int getSblu() {
        return sblu;
    }

    public void setSblu(int sblu) {
        this.sblu = sblu;
    }

    public int getSalehid() {
        return salehid;
    }

    public void setSalehid(int salehid) {
        this.salehid = salehid;
    }

    public int getVlane() {
        return vlane;
    }

    public void setVlane(int vlane) {
        this.vlane = vlane;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getDealer() {
        return dealer;
    }

    public void setDealer(int dealer) {
        this.dealer = dealer;
    }

    public long getRepNum() {
        return repNum;
    }

    public void setRepNum(long repNum) {
        this.repNum = repNum;
    }

    public int getProxyBid() {
        return proxyBid;
    }

    public void setProxyBid(int proxyBid) {
        this.proxyBid = proxyBid;
    }

    public boolean isWatch() {
        return watch;
    }

    public void setWatch(boolean watch) {
        this.watch = watch;
    }
}
