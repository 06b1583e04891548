/*
 * Holds the run details of a vehicle linked between a host auction and an affiliate auction. The
 * host side is the auction id with its sale year, sale number, lane and run number. The affiliate
 * side is the auction id with the work-order number, image number and SBLU. Every value is set and
 * read through plain accessors after the default constructor, and validation reports no error, so
 * the class puts no rule on how host and affiliate values relate.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;

/**
* Sale info for vehicle linked between different auctions.
*
*
*/
public class MultiAuctionRunInfo
extends BusinessObject
implements Serializable
{
    //===================================================================
    // Public Enums
    //===================================================================
    //===================================================================
    // Public Inner Types
    //===================================================================
    //===================================================================
    // Public Constants
    //===================================================================
   //===================================================================
    // Private Instance Fields
    //===================================================================
    private String hostAuctionId;
    /**
     * Host sale, lane and run values are plain ints that default to 0; MAVehicleLink holds the run
     * as a SequenceKey instead, so moving a run between the two needs a conversion.
     */
    private int hostSaleYear;
    private int hostSaleNumber;
    private int hostLaneNumber;
    private int hostRunNumber;
    /**
     * Affiliate work-order and image numbers are int here, while MAVehicleLink stores them as
     * long, so copying from that class into this one needs a narrowing cast, which wraps any
     * number above Integer.MAX_VALUE.
     */
    private int affiliateWorkOrderNumber;
    private int affiliateImageNumber;
    private int affiliateSBLU;
    private String affiliateAuctionId;



    //===================================================================
    // Protected Instance Fields
    //===================================================================
    //===================================================================
    // Constructors
    //===================================================================
    //===================================================================
    // Public Methods
    //===================================================================

    @Override
    protected DataError doValidate()
    {
        // Returning null reports no validation error, so a missing auction id or zero numbers are
        // accepted.
        return null;
    }


    //===================================================================
    // Public Accessors
    //===================================================================

    public String getHostAuctionId() {
        return hostAuctionId;
    }

    /**
     * Setters store the value as given, and a null auction id is allowed.
     */
    public void setHostAuctionId(String hostAuctionId) {
        this.hostAuctionId = hostAuctionId;
    }

    public int getHostSaleYear() {
        return hostSaleYear;
    }

    public void setHostSaleYear(int hostSaleYear) {
        this.hostSaleYear = hostSaleYear;
    }

    public int getHostSaleNumber() {
        return hostSaleNumber;
    }

    public void setHostSaleNumber(int hostSaleNumber) {
        this.hostSaleNumber = hostSaleNumber;
    }

    public int getHostLaneNumber() {
        return hostLaneNumber;
    }

    public void setHostLaneNumber(int hostLaneNumber) {
        this.hostLaneNumber = hostLaneNumber;
    }

    public int getHostRunNumber() {
        return hostRunNumber;
    }

    public void setHostRunNumber(int hostRunNumber) {
        this.hostRunNumber = hostRunNumber;
    }

    public int getAffiliateWorkOrderNumber() {
        return affiliateWorkOrderNumber;
    }

    public void setAffiliateWorkOrderNumber(int affiliateWorkOrderNumber) {
        this.affiliateWorkOrderNumber = affiliateWorkOrderNumber;
    }

    public int getAffiliateImageNumber() {
        return affiliateImageNumber;
    }

    public void setAffiliateImageNumber(int affiliateImageNumber) {
        this.affiliateImageNumber = affiliateImageNumber;
    }

    public int getAffiliateSBLU() {
        return affiliateSBLU;
    }

    public void setAffiliateSBLU(int affiliateSBLU) {
        this.affiliateSBLU = affiliateSBLU;
    }

    public String getAffiliateAuctionId() {
        return affiliateAuctionId;
    }

    public void setAffiliateAuctionId(String affiliateAuctionId) {
        this.affiliateAuctionId = affiliateAuctionId;
    }

}
