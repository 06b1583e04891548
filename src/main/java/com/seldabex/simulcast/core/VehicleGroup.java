/*
 * Ties one consignor to a sale and to a virtual and an actual lane, along with a start-time value
 * and a set of display and bidding flags. The consignor answers run-range questions such as start
 * run, end run and run membership. The sale supplies the date, time zone, auction id and sale key.
 * getKey combines both into a VehicleGroupKey, which drives equality, the lane key and the set of
 * combined keys. Sale and consignor must be set before any method that reads them, and doValidate
 * reports the first one missing.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.impl.RunPermissionKeyImpl;
import com.seldabex.simulcast.utilities.SystemDate;
import com.seldabex.simulcast.utilities.TimeParser;
import com.seldabex.simulcast.utilities.Utility;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

public class VehicleGroup extends BusinessObject {
    private AuctionSale sale;
    /**
     * Start time as a BigDecimal that TimeParser turns into a clock time on the sale date; only
     * the consignor constructor sets it, to zero.
     */
    private BigDecimal vgStartTime;
    private AuctionConsignor consignor;
    private int vLaneNumber;
    private int aLaneNumber;
    private int presalesCount;
    private boolean proxyBidAllowed;
    private boolean parkedAuction;
    private boolean multiAuction;
    private boolean sellerOnly;
    private boolean closedSale;
    private boolean beta;
    private String buyerDisclosure;
    private String catalogDisclosure;
    private String auctionMessage;
    private String description;
    private String clientType;
    private String slideShow;
    /**
     * A TreeSet, so keys stay in VehicleGroupKey.compareTo order and a key comparing equal to one
     * already held is dropped; this group's own key is not stored here.
     */
    private Set<VehicleGroupKey> combinedKeys = new TreeSet<VehicleGroupKey>();

    /**
     * Sale and lane numbers stay unset here; newDefaultInstance fills them in after construction.
     */
    public VehicleGroup(AuctionConsignor consignor) {
       setGroupStartTime(new BigDecimal(0));
       this.consignor=consignor;
    }

	/**
	 * The consignor stays null with this constructor, so consignor-based methods need it set
	 * another way first; doValidate reports it.
	 */
	public VehicleGroup(AuctionSale sale, int vLaneNumber) {
		this.sale = sale;
		this.vLaneNumber = vLaneNumber;
	}

	public VehicleGroup(int vLaneNumber, int aLaneNumber) {
		this.vLaneNumber = vLaneNumber;
		this.aLaneNumber = aLaneNumber;
	}

	public AuctionConsignor getConsignor() {
		return consignor;
	}

	public SequenceKey getStartRun() {
		return consignor.getStartingRunNumber();
	}

	public SequenceKey getEndRun() {
		return consignor.getEndingRunNumber();
	}

	/**
	 * True only when the consignor id is exactly "GSA"; needs a non-null consignor.
	 */
	public boolean isPublic() {
	    return "GSA".equals(this.getConsignor().getId());
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getVirtualLaneNumber() {
		return vLaneNumber;
	}

	public void setVirtualLaneNumber(int vLane) {
		vLaneNumber = vLane;
	}

	public int getActualLaneNumber() {
		return aLaneNumber;
	}

	public void setActualLaneNumber(int aLane) {
		aLaneNumber = aLane;
	}

	public AuctionSale getSale() {
		return sale;
	}

	public void setSale(AuctionSale sale) {
		this.sale = sale;
	}

	public String getAuctionMessage() {
		return auctionMessage;
	}

	public void setAuctionMessage(String auctionMessage) {
		this.auctionMessage = auctionMessage;
	}

	public String getBuyerDisclosure() {
		return buyerDisclosure;
	}

	public void setBuyerDisclosure(String buyerDisclosure) {
		this.buyerDisclosure = buyerDisclosure;
	}

	public String getCatalogDisclosure() {
		return catalogDisclosure;
	}

	public void setCatalogDisclosure(String catalogDisclosure) {
		this.catalogDisclosure = catalogDisclosure;
	}

	public int getPresalesCount() {
		return presalesCount;
	}

	public void setPresalesCount(int presalesCount) {
		this.presalesCount = presalesCount;
	}

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType=clientType;
	}

	public boolean isBeta(){
		return beta;
	}

	public void setBeta(boolean beta){
		this.beta = beta;
	}

	public void setSlideShow(String slideShow){
		this.slideShow = slideShow;
	}

	public String getSlideShow(){
		// Passes through "V", "Y" and "N" unchanged; anything else, including null or lowercase
		// "y", comes back as "N" because the match is case-sensitive.
		if("V".equals(this.slideShow)){
			return "V";
		}
		else if("Y".equals(this.slideShow)){
			return "Y";
		}
		else if("N".equals(this.slideShow)){
			return "N";
		}else{
			return "N";
		}
	}

	public boolean getClosed() {
		return closedSale;
	}

	public void setClosed(boolean closed) {
		closedSale = closed;
	}

	public boolean isProxyBiddingAllowed() {
		return proxyBidAllowed;
	}

	public void setProxyBiddingAllowed(boolean proxyBiddingAllowed) {
		proxyBidAllowed = proxyBiddingAllowed;
	}

	public boolean isParkedAuction() {
		return parkedAuction;
	}

	public void setParkedAuction(boolean parkedAuction) {
		this.parkedAuction = parkedAuction;
	}

	public boolean isSellerOnly() {
		return sellerOnly;
	}

	public void setSellerOnly(boolean sellerOnly) {
		this.sellerOnly = sellerOnly;
	}

	public boolean isMultiAuction() {
		return multiAuction;
	}

	public void setMultiAuction(boolean multiAuction) {
		this.multiAuction = multiAuction;
	}

	public void setGroupStartTime(BigDecimal newStartTime) {
      // The value is checked with Utility.assertNotNull before it is stored.
      Utility.assertNotNull(newStartTime, "groupStartTime");
      this.vgStartTime = newStartTime;
	}

	public BigDecimal getGroupStartTime() {
	   return vgStartTime;
	}

	public Date getStartTime() {
	       AuctionSale sale = getSale();
           // Uses the auction's time zone when a sale is attached and the system zone otherwise;
           // TimeParser then combines the sale date with vgStartTime in that zone.
           TimeZone timeZone = sale != null ? sale.getAuctionInfo().getTimeZone() : SystemDate.getTimeZone();
           return TimeParser.toCalendar(sale.getSaleDate(), vgStartTime, timeZone).getTime();
	}

	/**
	 * determines if the VehicleGroup has already started
	 *
	 * @return false if the VehicleGroup has not started, true if it has
	 */
	public boolean hasStarted() {
		// Compares against the current clock, so the result can flip from false to true between
		// calls; equal to now counts as not started.
		return getStartTime().before(new Date());
	}

    public boolean contains(RunEntry entry){
        // Both tests must pass: the entry's virtual lane must match this group, and its run must
        // fall within the consignor's range.
        return entry.getVirtualLaneNumber() == this.vLaneNumber && this.contains(entry.getRunNumber());
    }

	public boolean contains(SequenceKey sKey) {
		return consignor.isRunIncluded(sKey);
	}

    public RunPermissionKey getRunPermissionKey(SequenceKey runNumber, int	sellerNbr,
			int operatorNbr) {
		Set<String> cIDs=new HashSet<String>();
		cIDs.add(consignor.getId());
		// The open flag is the inverse of the closed-sale flag, and the consignor set holds
		// exactly one id, this group's consignor.
		return new RunPermissionKeyImpl(!getClosed(),sellerNbr,operatorNbr,cIDs);
	}

    public RunPermissionKey getRunPermissionKey(SequenceKey runNumber,DealerNumber sellerNumber) {
		Set<String> cIDs=new HashSet<String>();
		cIDs.add(consignor.getId());
		return new RunPermissionKeyImpl(!getClosed(),sellerNumber,cIDs);
	}

	public VehicleGroupKey getKey() {
		// Builds a new key on every call from the sale's auction id, the sale key's string form,
		// the consignor id, both lanes and the consignor's run range.
		return new VehicleGroupKey(sale.getAuctionId(), sale.getSaleKey().toString(), consignor.getId(),
				aLaneNumber, vLaneNumber, getStartRun(), getEndRun());
	}

	public LaneKey getLaneKey() {
        return new LaneKey(sale.getAuctionId(), sale.getSaleKey(), aLaneNumber);
    }

	public boolean equals(VehicleGroup vg) {
		if (vg == null)
			return false;
		// Compares the string forms of the two keys, so groups that differ only in flags, messages
		// or start time are equal.
		return getKey().toString().equals(vg.getKey().toString());
	}

	/**
	 * @return the keys of the VehicleGroups combined with this one, together
	 * with the key of this VehicleGroup itself.  A VehicleGroup that is not
	 * combined with anything yields a set holding only its own key.
	 */
	public Set<VehicleGroupKey> getCombinedKeys() {
		// Copies the stored keys so callers cannot change the internal set, then adds the current
		// key; the key is computed on each call, so it follows later lane or sale changes.
		Set<VehicleGroupKey> vehicleGroupKeys = new TreeSet<VehicleGroupKey>(this.combinedKeys);
		vehicleGroupKeys.add(getKey());
		return vehicleGroupKeys;
	}

	/**
	 * Adds the key of a VehicleGroup combined with this one
	 */
	public void addCombinedKey(VehicleGroupKey key) {
		combinedKeys.add(key);
	}

	public String toString() {
		return "VehicleGroup[" + "sale=" + sale + ", vLaneNumber=" + vLaneNumber + ", aLaneNumber="
				+ aLaneNumber + ']';
	}

	public DataError doValidate() {
		// Checks run in order and only the first failure is returned; for example, with a null
		// consignor and virtual lane 0, only the consignor message comes back. Null means valid.
		DataError error = null;
		if (consignor == null) {
			error = new DataError("Consignor cannot be null");
		} else if (this.vLaneNumber == 0) {
			error = new DataError("Virtual Lane Number must be set");
		} else if (sale == null) {
		    error = new DataError("Sale cannot be null");
		}
		return error;
	}

	protected boolean canDescribe(String propertyName) {
	    // Key, lane key, start time and sale are kept out of the description, and every other
	    // property defers to the superclass.
	    if ("laneKey".equals(propertyName) ||
	        "key".equals(propertyName) ||
	        "startTime".equals(propertyName) ||
	        "sale".equals(propertyName)) {
	        return false;
	    }
	    return super.canDescribe(propertyName);
	}

	public static VehicleGroup newDefaultInstance(AuctionSale sale, int virtualLaneNumber) {
	    // Starts from the open consignor with empty description and message; the actual lane stays
	    // 0.
	    VehicleGroup vg = new VehicleGroup(AuctionConsignor.getOpenConsignor());
	    vg.setVirtualLaneNumber(virtualLaneNumber);
	    vg.setDescription("");
	    vg.setAuctionMessage("");
	    vg.setSale(sale);
	    return vg;
	}

}
