/*
 * Holds sale-result details for a vehicle: a lane run, staff and buyer names, prices, fees and
 * buyer numbers, single-letter flags, a sale date and an odometer reading. String fields start
 * empty and amounts start at zero, so getters return non-null values unless a setter stores null.
 * Validation is delegated entirely to the LaneRun. clone copies the LaneRun, so a copy's LaneRun
 * can change without touching the original's.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Description: VehicleInfo is a buisness object class to hold any extra information
 *              about vehicle.  If new variables are added,don't forget to deep clone back-up
 *              info object in clone()
 */
public class VehicleInfo extends BusinessObject implements Cloneable, Serializable {

    /**
     * Created in the constructor, replaced with its own copy in clone, and the only thing
     * doValidate checks.
     */
    private LaneRun laneRun;

    private String auctioneer = "";
    private String blockClerk = "";
    private String buyerName = "";

    private BigDecimal totalPrice = BigDecimal.ZERO;
    private BigDecimal salePrice = BigDecimal.ZERO;
    private BigDecimal buyerFee = BigDecimal.ZERO;
    private BigDecimal moreBuyerFee = BigDecimal.ZERO;
    private BigDecimal buyerAdj = BigDecimal.ZERO;
    private BigDecimal buyerAdj2 = BigDecimal.ZERO;
    private BigDecimal buyerDealerNumber = BigDecimal.ZERO;
    private BigDecimal buyerSignorNumber = BigDecimal.ZERO;

    private Date saleDate;
    private String ifSale = "";
    private String heavyEquipment = "";
    private String soldOnWeb = "";
    private String groupCode = "";
    private String titleState = "";

    private BigDecimal imageNumber = BigDecimal.ZERO;
    /**
     * Stored as raw text; getOdometer parses it each time it is read.
     */
    private String odometer;

    public VehicleInfo() {
        laneRun = new LaneRun();
    }

    /**
     * @return the laneRun
     */
    public LaneRun getLaneRun() {
        return laneRun;
    }

    protected DataError doValidate() {
        return laneRun.doValidate();
    }

    public Object clone() {
        VehicleInfo clone;
        try {
            // Object.clone copies every field reference; the next line then replaces laneRun with
            // a separate copy.
            clone = (VehicleInfo) super.clone();
            clone.laneRun = (LaneRun)laneRun.clone();
        } catch (CloneNotSupportedException ex) {
            // On failure a new default VehicleInfo is returned, so none of this object's values
            // carry over.
            log.error("Unable to clone VehicleInfo");
            clone = new VehicleInfo();
        }
        return clone;
    }

    public String getAuctioneer() {
        return auctioneer;
    }

    public String getBlockClerk() {
        return blockClerk;
    }

    public BigDecimal getBuyerAdj() {
        return buyerAdj;
    }

    public BigDecimal getBuyerAdj2() {
        return buyerAdj2;
    }

    public BigDecimal getBuyerDealerNumber() {
        return buyerDealerNumber;
    }

    public BigDecimal getBuyerFee() {
        return buyerFee;
    }

    public BigDecimal getBuyerSignorNumber() {
        return buyerSignorNumber;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getHeavyEquipment() {
        return heavyEquipment;
    }

    public String getIfSale() {
        return ifSale;
    }

   public boolean isIfSale() {
      // True only for "Y", "A" or "C", matched case-sensitively; ifSale must be non-null, and the
      // empty default gives false.
      return  getIfSale().equals("Y") || getIfSale().equals("A") || getIfSale().equals("C");
   }

    public BigDecimal getMoreBuyerFee() {
        return moreBuyerFee;
    }

    public Date getSaleDate() {
        return saleDate;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public String getSoldOnWeb() {
        return soldOnWeb;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setAuctioneer(String value) {
        auctioneer = value;
    }

    public void setBlockClerk(String value) {
        blockClerk = value;
    }

    public void setBuyerAdj(BigDecimal value) {
        buyerAdj = value;
    }

    public void setBuyerAdj2(BigDecimal value) {
        buyerAdj2 = value;
    }

    public void setBuyerDealerNumber(BigDecimal value) {
        buyerDealerNumber = value;
    }

    public void setBuyerFee(BigDecimal value) {
        buyerFee = value;
    }

    public void setBuyerSignorNumber(BigDecimal value) {
        buyerSignorNumber = value;
    }

    public void setGroupCode(String value) {
        groupCode = value;
    }

    public void setHeavyEquipment(String value) {
        heavyEquipment = value;
    }

    public void setIfSale(String value) {
        ifSale = value;
    }

    public void setMoreBuyerFee(BigDecimal value) {
        moreBuyerFee = value;
    }

    public void setSaleDate(Date date) {
        saleDate = date;
    }

    public void setSalePrice(BigDecimal value) {
        salePrice = value;
    }

    public void setSoldOnWeb(String value) {
        soldOnWeb = value;
    }

    public void setTotalPrice(BigDecimal value) {
        totalPrice = value;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String value) {
        buyerName = value;
    }

    public String getTitleState() {
        return titleState;
    }

    public void setTitleState(String value) {
        titleState = value;
    }

    public BigDecimal getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(BigDecimal value) {
        imageNumber = value;
    }


    public void setOdometer(String odometer){
        this.odometer = odometer;
    }

    public int getOdometer(){
        try{
            // Anything that is not a plain integer, including null and text like "12,345", falls
            // to the catch and yields 0; "045" yields 45.
            return Integer.parseInt(odometer);
        }catch(NumberFormatException E){
            return 0;
        }
    }
}
