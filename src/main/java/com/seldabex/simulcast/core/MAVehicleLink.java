/*
 * Groups the identifiers for a vehicle linked between a host and an affiliate auction: both
 * auction ids, the sale year, sale number, lane and run, and the vehicle's work-order, image and
 * unique ids plus a link id. It is a plain mutable holder with no validation, and its no-argument
 * constructor leaves numbers at 0 and references null.
 */
package com.seldabex.simulcast.core;

public class MAVehicleLink
{
    private String hostAuctionId;
    private String affiliateAuctionId;
    private int saleYear;
    private int saleNumber;
    private int laneNumber;
    /**
     * The run is held as a SequenceKey rather than a number, so it stays null until setRunNumber
     * is called.
     */
    private SequenceKey runNumber;
    /**
     * Work-order, image and unique vehicle numbers are long, wider than the int fields around
     * them.
     */
    private long workOrderNumber;
    private long imageNumber;
    private long uniqueVehicleId;
    private int linkId;

    public MAVehicleLink() {}

    public String getAffiliateAuctionId() {
        return affiliateAuctionId;
    }


    public void setAffiliateAuctionId(String affiliateAuctionId) {
        this.affiliateAuctionId = affiliateAuctionId;
    }


    public String getHostAuctionId() {
        return hostAuctionId;
    }


    public void setHostAuctionId(String hostAuctionId) {
        this.hostAuctionId = hostAuctionId;
    }


    public int getLaneNumber() {
        return laneNumber;
    }


    public void setLaneNumber(int laneNumber) {
        this.laneNumber = laneNumber;
    }


    public SequenceKey getRunNumber() {
        return runNumber;
    }


    public void setRunNumber(SequenceKey runNumber) {
        this.runNumber = runNumber;
    }


    public int getSaleNumber() {
        return saleNumber;
    }


    public void setSaleNumber(int saleNumber) {
        this.saleNumber = saleNumber;
    }


    public int getSaleYear() {
        return saleYear;
    }


    public void setSaleYear(int saleYear) {
        this.saleYear = saleYear;
    }


    public long getWorkOrderNumber() {
        return workOrderNumber;
    }


    public void setWorkOrderNumber(long workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }


    public long getImageNumber() {
        return imageNumber;
    }


    public void setImageNumber(long imageNumber) {
        this.imageNumber = imageNumber;
    }


    public long getUniqueVehicleId() {
        return uniqueVehicleId;
    }


    public void setUniqueVehicleId(long uniqueVehicleId) {
        this.uniqueVehicleId = uniqueVehicleId;
    }


    public int getLinkId() {
        return linkId;
    }


    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

}
