/*
 * Holds sale and vehicle details for a vehicle linked between auctions. These cover work-order and
 * image numbers, sale year and sale, lane and run, a back-sold time, VIN, make, model, subseries
 * and model year, a hidden number, an SBLU value and the affiliate auction id. Values are set and
 * read through plain accessors after the default constructor, and validation reports no error.
 * Numeric identifiers are mostly BigDecimal and the sale and run are typed keys, so unset ones are
 * null rather than 0, except SBLU, which starts at zero.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Sale info for vehicle linked between different auctions.
 *
 */
public class MultiAuctionVehicleInfo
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
    private BigDecimal workOrderNumber;
    private BigDecimal imageNumber;
    private int saleYear;
    /**
     * The sale number is a SaleKey and the run number a SequenceKey, not plain numbers, so both
     * stay null until set.
     */
    private SaleKey saleNumber;
    /**
     * The lane is a BigDecimal here, so callers needing an int must convert it and handle null.
     */
    private BigDecimal laneNumber;
    private SequenceKey runNumber;
    /**
     * The back-sold time is a java.util.Date and stays null until set.
     */
    private Date backSoldTimeStamp;
    private String vin;
    private String make;
    private String model;
    private String subseries;
    /**
     * Model year and sale year are primitive ints, so they read 0 rather than null when never set.
     */
    private int modelYear;
    private BigDecimal hiddenNumber;
    /**
     * SBLU alone starts non-null, as BigDecimal zero, so getSBLU returns 0 on a fresh instance.
     */
    private BigDecimal SBLU = new BigDecimal(0);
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
        // Returning null reports no validation error, whatever the fields hold.
        return null;
    }

    //===================================================================
    // Public Accessors
    //===================================================================
    public BigDecimal getWorkOrderNumber()
    {
        return workOrderNumber;
    }

    /**
     * Stores the given BigDecimal as is, including null; no scale or range is enforced.
     */
    public void setWorkOrderNumber(BigDecimal workOrderNumber)
    {
        this.workOrderNumber = workOrderNumber;
    }

    public BigDecimal getImageNumber()
    {
        return imageNumber;
    }

    public void setImageNumber(BigDecimal imageNumber)
    {
        this.imageNumber = imageNumber;
    }

    public int getSaleYear()
    {
        return saleYear;
    }

    public void setSaleYear(int saleYear)
    {
        this.saleYear = saleYear;
    }

    public SaleKey getSaleNumber()
    {
        return saleNumber;
    }

    public void setSaleNumber(SaleKey saleNumber)
    {
        this.saleNumber = saleNumber;
    }

    public BigDecimal getLaneNumber()
    {
        return laneNumber;
    }

    public void setLaneNumber(BigDecimal laneNumber)
    {
        this.laneNumber = laneNumber;
    }

    public Date getBackSoldTimeStamp()
    {
        return backSoldTimeStamp;
    }

    public void setBackSoldTimeStamp(Date backSoldTimeStamp)
    {
        this.backSoldTimeStamp = backSoldTimeStamp;
    }

    public String getVin()
    {
        return vin;
    }

    public void setVin(String vin)
    {
        this.vin = vin;
    }

    public String getMake()
    {
        return make;
    }

    public void setMake(String make)
    {
        this.make = make;
    }

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public String getSubseries()
    {
        return subseries;
    }

    public void setSubseries(String subseries)
    {
        this.subseries = subseries;
    }

    public int getModelYear()
    {
        return modelYear;
    }

    public void setModelYear(int modelYear)
    {
        this.modelYear = modelYear;
    }

    public BigDecimal getHiddenNumber()
    {
        return hiddenNumber;
    }

    public void setHiddenNumber(BigDecimal hiddenNumber)
    {
        this.hiddenNumber = hiddenNumber;
    }

    public SequenceKey getRunNumber()
    {
        return runNumber;
    }

    /**
     * The run key is stored as given and returned unchanged, and null is accepted.
     */
    public void setRunNumber(SequenceKey runNumber)
    {
        this.runNumber = runNumber;
    }



    public BigDecimal getSBLU() {
        return SBLU;
    }

    /**
     * The parameter replaces the field outright, so passing null undoes the zero default and
     * getSBLU then returns null.
     */
    public void setSBLU(BigDecimal sBLU) {
        SBLU = sBLU;
    }


    public void setAffiliateAuctionId(String affiliateAuctionId) {
        this.affiliateAuctionId = affiliateAuctionId;
    }

    public String getAffiliateAuctionId() {
        return affiliateAuctionId;
    }

    //===================================================================
    // Private Accessors/Utils
    //===================================================================
    //===================================================================
    // Private Inner Types
    //===================================================================
}
