/*
 * Holds one disclosure for a vehicle: display and disclosure names, a type code, a comment, a
 * province code, a repair description and amount, and the last known odometer reading and its
 * date. It is a mutable holder with no validation, filled through setters after the no-argument
 * constructor.
 */
package com.seldabex.simulcast.core;

import java.math.BigInteger;
import java.util.Date;

public class MandatoryDisclosureData
{
    private String displayName;
    private String disclosureName;
    private String disclosureTypeCode;
    private String disclosureComment;
    private String provinceCode;
    private String repairDescription;
    /**
     * The odometer date is a java.util.Date and the reading a BigInteger; both stay null until
     * set.
     */
    private Date lastKnowOdometerDate;
    private BigInteger lastKnowOdometerReading;
    /**
     * The repair amount is a primitive double, so it reads 0.0 rather than null when never set and
     * cannot tell an unset amount from a zero one.
     */
    private double repairAmount;

    public MandatoryDisclosureData() {}


    public String getDisplayName() {
        return displayName;
    }


    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    public void setDisclosureName(String disclosureName) {
        this.disclosureName = disclosureName;
    }


    public void setDisclosureTypeCode(String disclosureTypeCode) {
        this.disclosureTypeCode = disclosureTypeCode;
    }


    public void setDisclosureComment(String disclosureComment) {
        this.disclosureComment = disclosureComment;
    }

    public void setLastKnowOdometerDate(Date lastKnowOdometerDate) {
        this.lastKnowOdometerDate = lastKnowOdometerDate;
    }


    public void setLastKnowOdometerReading(BigInteger lastKnowOdometerReading) {
        this.lastKnowOdometerReading = lastKnowOdometerReading;
    }


    /**
     * The province code is stored as given; no check is made against any list of codes.
     */
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }


    public void setRepairDescription(String repairDescription) {
        this.repairDescription = repairDescription;
    }


    public void setRepairAmount(double repairAmount) {
        this.repairAmount = repairAmount;
    }


    public String getDisclosureName() {
        return disclosureName;
    }


    public String getDisclosureTypeCode() {
        return disclosureTypeCode;
    }


    public String getDisclosureComment() {
        return disclosureComment;
    }


    public Date getLastKnowOdometerDate() {
        return lastKnowOdometerDate;
    }


    public BigInteger getLastKnowOdometerReading() {
        return lastKnowOdometerReading;
    }


    public String getProvinceCode() {
        return provinceCode;
    }


    public String getRepairDescription() {
        return repairDescription;
    }


    public double getRepairAmount() {
        return repairAmount;
    }


}
