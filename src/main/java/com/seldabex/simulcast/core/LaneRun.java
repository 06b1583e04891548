/*
 * Holds the data for one run entry on a lane: identity keys (sale year, sale number, virtual lane,
 * run number), vehicle description, seller, buyer and sale result, location, status flags and a
 * list of options. Identity and party fields start null, and their getters throw
 * IllegalStateException until a setter has stored a value; doValidate reports the first identity
 * field still missing. Most description strings start as "" and most numbers as zero, and their
 * setters replace a null argument with a default, so those getters do not return null once set
 * through them. clone gives the copy its own lights, ready flag and option list, so changes to
 * those on one copy do not reach the other.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.lang.RunLights;
import com.seldabex.simulcast.utilities.Objects;
import com.seldabex.simulcast.utilities.Utility;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Cloneable is used by clone below, which replaces the mutable parts that the shallow Object.clone
 * copy would otherwise share with the source.
 */
public class LaneRun extends BusinessObject implements Cloneable, Serializable {
	
	/**
	 * Static, so it is shared by all instances; in this class it is written to only when clone
	 * fails.
	 */
	private static Log log = LogFactory.getLog(LaneRun.class);
	
	/**
	 * isSoldStatus treats this code and STATUS_CODE_SOLD alike, so a run counts as sold whether it
	 * is pending or final.
	 */
	public static final String STATUS_CODE_SOLD_PENDING = "SS";
	public static final String STATUS_CODE_SOLD ="SF";
	
	/**
	 * isHeavyEquipment compares this with equals, so only an exact "Y" counts; "y" or "Yes" do
	 * not.
	 */
	protected final String IS_HEAVY_EQUIPMENT = "Y";
	/**
	 * Stays null until setStatusCode is called; isSoldStatus still works then, because it calls
	 * equals on the constants and not on this field.
	 */
	private String StatusCode = null;
	/**
	 * SaleYear and SaleNumber have no default: their getters throw IllegalStateException while
	 * they are null, and doValidate reports them.
	 */
	private BigDecimal SaleYear = null;
	private SaleKey SaleNumber = null;
	
	/*
	 * The VirtualLane Number and the Run Number uniquely specify a run entry on a lane
	 */
	private BigDecimal VirtualLaneNumber  = null;
	/**
	 * Must be non-null and report isValid to be stored or read; both setRunNumber and getRunNumber
	 * check this.
	 */
	private SequenceKey RunNumber  = null;
	
	private String FeeTable = "";
	/**
	 * Each instance gets its own RunLights; setLight changes this object in place, while
	 * setRunLights replaces the reference.
	 */
	private RunLights lights  = new RunLights();
	/**
	 * Numeric description fields start at zero, and their setters turn a null argument back into
	 * zero.
	 */
	private BigDecimal WorkOrder = BigDecimal.ZERO;
	private BigDecimal ModelYear = BigDecimal.ZERO;
	private String VehicleModel = "";
	private String Color = "";
	private String Title = "";
	private String TitleAttached = "";
	private String VINNumber = "";
	private String BodyStyle  = "";

	private String Subseries  = "";
	private BigDecimal Mileage = BigDecimal.ZERO;
	private BigDecimal AgedDays = BigDecimal.ZERO;
	private BigDecimal Floor  = BigDecimal.ZERO;
	private BigDecimal MMR = BigDecimal.ZERO;
	
	private String Announcement = "";
	/**
	 * The dealer and operator numbers start null; their getters throw IllegalStateException until
	 * the matching setter has run.
	 */
	private DealerNumber dealerNumber = null;
	private BigDecimal DealerUniversalID = null;
	private String DealershipName = "";
	private DealerNumber operatorNumber =null;
	

	private String Make = "";
	private String Engine  = "";
	private String Fuel = "";
	private String Transmission = "";
	private String Radio = "";
	private String Interior = "";

	private String PowerSteering = "";
	private String PowerBrake = "";
	private String AirCondition = "";
	private String ElectricWindow = "";
	private String ElectricSeat = "";
	private String Top = "";
	private String CruiseControl = "";
	private String ElectricLock = "";
	private String FourByFour = "";
	private String TiltSteering = "";
	private String AirBag = "";
	private String Remarks  = "";
	private String Model15 = "";
	private String Odometer = "";
	private String OdometerBox = "";
	private String InteriorColor = "";
	/**
	 * Unlike most description strings, these notes and the heavy-equipment flag are stored exactly
	 * as given by their setters, so they can become null.
	 */
	private String invoiceNotes1 = "";
	private String invoiceNotes2 = "";
	private String invoiceNotes3 = "";
	private String unpicturedDmg1 = "";
	private String unpicturedDmg2 = "";
	private String heavyEquipment = "";
	
	/**
	 * Seller and buyer identifiers and sale results start null; getBuyerDealerNumber,
	 * getBuyerSignerNumber and getSalePrice throw while null, but getSellerSignerNumber, getSBLU
	 * and getRecordedHighBid return the null.
	 */
	private BigDecimal SellerSignerNumber = null;
	private BigDecimal SBLU = null;
	private boolean parked = false;
	private String aroundBlock = "";
	private String buyerName = "";
	private DealerNumber buyerDealerNumber = null;
	private BigDecimal buyerSignerNumber = null;
	private String ifSale = "";
	private BigDecimal salePrice = null;
	private BigDecimal recordedHighBid = null;
	/**
	 * Created as a synchronized list in the constructor and re-created by clone, so each instance
	 * owns a separate list.
	 */
	private List<VehicleOption> options ;
	
	private boolean isOffsite = false;
	private String locationCode = "";
	private String locationName = "";
	private String city=""; 
	private String state=""; 
	/**
	 * address1 and address2 have no initializer, so they are null until set, while the other
	 * location strings start as "".
	 */
	private String address1; 
	private String address2;
	private String zip = "";
	private String countryCode = "";
	private String phone = "";
	private String fax = "";
	/**
	 * Built lazily by getEntryNumber from the lane and run number, then kept.
	 */
	private RunEntry entryNumber;
	private String vehloc;
	/**
	 * Held in an AtomicBoolean so that the flag is read and written atomically across threads;
	 * clone gives the copy its own instance.
	 */
	private AtomicBoolean readyToSell = new AtomicBoolean(false);
	private String slideShow;
	private String auctionId;
	private String crGrade ; 
	
	/* MMR adjustment indicator */
	private BigDecimal mmrIndicator = BigDecimal.ZERO;
	
	/**
	 * Only the option list is set here; every other field gets its starting value from its
	 * initializer.
	 */
	public LaneRun() {
		options = Collections.synchronizedList(new LinkedList<VehicleOption>());
	}
	
	@Override
	public Object clone() {
		// Object.clone copies every field by reference, so keys, dealer numbers, strings and the
		// cached entryNumber are still the same objects as in the source; only the fields
		// reassigned below are separated.
		LaneRun clone;
		try {
			clone  = (LaneRun)(super.clone());
			clone.lights = (RunLights) lights.clone();
			// A new AtomicBoolean, so later setReadyToSell calls on either copy do not affect the
			// other.
			clone.readyToSell = new AtomicBoolean(readyToSell.get());
			clone.options  = Collections.synchronizedList(new LinkedList<VehicleOption>());
			// Each option is cloned into the new list, so editing an option through the clone
			// leaves the source's options unchanged.
			for ( VehicleOption vo : options) {
				clone.options.add(vo.clone());
			}
		}catch (CloneNotSupportedException ex) {
			log.error("Unable to clone LaneRun");
			clone  = new LaneRun();
		}
		return clone;
	}
	
	public String getStatusCode(){
		return StatusCode;
	}
	public BigDecimal getAgedDays(){
		return AgedDays;
	}
	public String getAnnouncement(){
		return Announcement;
	}
	public String getBodyStyle(){
		return BodyStyle;
	}
	public String getColor(){
		return Color;
	}
	
	public String getEngine(){
		return Engine;
	}
	public String getFeeTable(){
		return FeeTable;
	}
	public BigDecimal getFloor(){
		return Floor;
	}
	public BigDecimal getMMR(){
		return MMR;
	}
	/**
	 * Returns the text form of the lights object that setLight writes into.
	 */
	public String getLight(){
		return lights.toString();
	}
	public RunLights getRunLights() {
		return this.lights;
	}
	public String getMake(){
		return Make;
	}
	public BigDecimal getMileage (){
		return Mileage;
	}

	public String getSubseries (){
		return Subseries;
	}
	public String getTransmission (){
		return Transmission;
	}
	public String getRadio (){
		return Radio;
	}
	public String getInterior (){
		return Interior;
	}
	public String getPowerSteering (){
		return PowerSteering;
	}
	public String getPowerBrake (){
		return PowerBrake;
	}
	public String getAirCondition (){
		return AirCondition;
	}
	public String getElectricWindow (){
		return ElectricWindow;
	}
	public String getElectricSeat (){
		return ElectricSeat;
	}
	public String getTop (){
		return Top;
	}
	public String getCruiseControl (){
		return CruiseControl;
	}
	public String getElectricLock (){
		return ElectricLock;
	}
	public String getFourByFour (){
		return FourByFour;
	}
	public String getTiltSteering (){
		return TiltSteering;
	}
	public String getAirBag (){
		return AirBag;
	}
	public BigDecimal getModelYear ()
	{
		return ModelYear;
	}
	public BigDecimal getVirtualLaneNumber(){
		// A lane number has no default, so reading it before setVirtualLaneNumber fails here;
		// getEntryNumber, isInVirtualLane and isTheSameRun all pass through this check.
		if ( VirtualLaneNumber == null ) {
			throw new IllegalStateException ("VirtualLaneNumber cannot be null.");
		}
		return VirtualLaneNumber;
	}
	
	public RunEntry getEntryNumber() {
		// The first call needs both the lane and the run number set, or the IllegalStateException
		// from their getters propagates. The lane is truncated by intValue, so lane 12.7 gives
		// entry lane 12. After the first call the entry is cached, so later changes to the lane or
		// run number do not update it.
		if ( entryNumber == null ) {
			entryNumber = new RunEntry (getVirtualLaneNumber().intValue(), getRunNumber());
		}
		return entryNumber;
	}
	
	/**
	 * Returns true if this run is one of the runs on the specified lane
	 * @param virtualLaneNumber
	 * @return true if the LaneRun is on the specified lane
	 */
	public boolean isInVirtualLane (BigDecimal virtualLaneNumber) {
		// BigDecimal.equals also compares scale, so a run on lane 5 is not reported as being on
		// lane 5.0.
		return getVirtualLaneNumber().equals(virtualLaneNumber);
	}
	
	public SaleKey getSaleNumber() {
		if ( SaleNumber == null ) {
			throw new IllegalStateException (  "SaleNumber cannot be null.");
		}
		return SaleNumber;
	}
	
	public SequenceKey getRunNumber() {
		// An invalid key is rejected with the same message as a null one.
		if ( RunNumber == null || ! RunNumber.isValid() ) {
			throw new IllegalStateException ("RunNumber cannot be null.");
		}
		return RunNumber;
	}
	
	public BigDecimal getSaleYear() {
		if ( SaleYear == null ) {
			throw new IllegalStateException ( "SaleYear cannot be null.");
		}
		return SaleYear;
	}
	
	public String getTitle() {
	 	return Title;
	 }
	public String getVehicleModel() {
		return VehicleModel;
	}
	
	public String getVINNumber() {
		return VINNumber;
	}
	
	public BigDecimal getWorkOrder() {
		return WorkOrder;
	}
	
	public String getRemarks() {
		return Remarks;
	}

	public String getModel15() {
		return Model15;
	}

	public String getOdometer() {
		return Odometer;
	}



	public String getOdometerBox() {
		return OdometerBox;
	}



	public String getTitleAttached() {
		return TitleAttached;
	}



	public String getInteriorColor() {
		return InteriorColor;
	}



	public String getInvoiceNotes1() {
		return invoiceNotes1;
	}



	public String getInvoiceNotes2() {
		return invoiceNotes2;
	}



	public String getInvoiceNotes3() {
		return invoiceNotes3;
	}



	public String getUnpicturedDmg1() {
		return unpicturedDmg1;
	}



	public String getUnpicturedDmg2() {
		return unpicturedDmg2;
	}



	public String getHeavyEquipment() {
		return heavyEquipment;
	}



	public BigDecimal getSellerSignerNumber() {
		return SellerSignerNumber;
	}



	public BigDecimal getSBLU() {
		return SBLU;
	}



	public boolean isParked() {
		return parked;
	}



	public String getAroundBlock() {
		return aroundBlock;
	}



	public String getBuyerName() {
		return buyerName;
	}



	public DealerNumber getBuyerDealerNumber() {
		// Unlike getSBLU and getRecordedHighBid, the buyer and price getters throw while the value
		// is unset, so callers should check isSoldStatus or a similar state before reading them.
		if ( buyerDealerNumber == null) {
			throw new IllegalStateException ("BuyerDealerNumber cannot be null.");
		}
		return buyerDealerNumber;
	}



	public BigDecimal getBuyerSignerNumber() {
		if (buyerSignerNumber == null) {
			throw new IllegalStateException ("BuyerSignerNumber cannot be null.");
		}
		return buyerSignerNumber;
	}



	public String getIfSale() {
		return ifSale;
	}



	public BigDecimal getSalePrice() {
		if (salePrice == null) {
			throw new IllegalStateException ("SalePrice cannot be null.");
		}
		return salePrice;
	}



	public BigDecimal getRecordedHighBid() {
		return recordedHighBid;
	}



	public void setStatusCode(String aStatusCode) {
		// A status passed through Utility.ensureNotNull replaces any earlier value; isSoldStatus
		// reads whatever is stored.
		StatusCode = Utility.ensureNotNull(aStatusCode);
	}
	public void setAgedDays(BigDecimal newAgedDays) {
		
		// A null age is stored as zero, matching the field's initial value.
		if (newAgedDays == null){
			newAgedDays = BigDecimal.ZERO;
		}
		
		AgedDays = newAgedDays;
	}
	
	public void setAnnouncement(String newAnnouncement) {
		Announcement =  Utility.ensureNotNull(newAnnouncement);
	}
	
	public void setBodyStyle(String newBodyStyle) {
		BodyStyle = Utility.ensureNotNull(newBodyStyle);
	}
	
	public void setColor(String newColor) {
		Color = Utility.ensureNotNull(newColor);
	}
	
	public void setEngine (String newEngine) {
		Engine = Utility.ensureNotNull(newEngine);
	}
	
	
	public void setPowerSteering (String newPowerSteering) {
		PowerSteering = Utility.ensureNotNull(newPowerSteering);
	}
	
	public void setPowerBrake (String newPowerBreak) {
		PowerBrake = Utility.ensureNotNull(newPowerBreak);
	}
	
	public void setAirCondition (String newAirCondition) {
		AirCondition = Utility.ensureNotNull(newAirCondition);
	}
	
	public void setElectricWindow (String newElectricWindow) {
		ElectricWindow = Utility.ensureNotNull(newElectricWindow);
	}
	
	
	public void setElectricSeat (String newElectricSeat) {
		ElectricSeat = Utility.ensureNotNull(newElectricSeat);
	}
	
	
	public void setTop (String newTop) {
		Top = Utility.ensureNotNull(newTop);
	}
	
	public void setCruiseControl (String newCruiseControl) {
		CruiseControl = Utility.ensureNotNull(newCruiseControl);

	}
	
	public void setElectricLock (String newElectricLock) {
		ElectricLock = Utility.ensureNotNull(newElectricLock);
	}
	
	public void setFourByFour (String newFourByFour) {
		FourByFour = Utility.ensureNotNull(newFourByFour);
	}
	
	
	public void setTiltSteering (String newTiltSteering) {
		TiltSteering = Utility.ensureNotNull(newTiltSteering);
	}
	
	
	public void setAirBag (String newAirBag) {
		AirBag = Utility.ensureNotNull(newAirBag);
	}

	
	public void setFeeTable(String newFeeTable) {
		FeeTable = Utility.ensureNotNull(newFeeTable);
	}
	
	public void setFloor(BigDecimal newFloor) {
		// Floor, MMR, mileage, model year and work order all map null to zero, so their getters
		// return zero for unset data.
		if (newFloor==null) newFloor= BigDecimal.ZERO;
		Floor = newFloor;
	}
	public void setMMR(BigDecimal newMMR) {
		if (newMMR==null) newMMR= BigDecimal.ZERO;
		MMR = newMMR;
	}
	
	public void setLight(String newLight) {
		// A null light string is ignored, so the previous lights stay in place.
		if ( null != newLight ) {
			lights.setLights(newLight);
		} 
	}	
	public void setRunLights(RunLights newLights) {
		// Replaces the lights object itself; the value is stored as given, and getLight and clone
		// then use whatever object is stored here.
		lights = newLights;
	}	
	public void setMake(String newMake) {
		Make = Utility.ensureNotNull(newMake);
	}

	public void setSubseries(String newSubseries) {
		Subseries = Utility.ensureNotNull(newSubseries);
	}
	
	
	public void setTransmission (String newTransmission) {
		Transmission = Utility.ensureNotNull(newTransmission);
	}
	
	
	public void setRadio (String newRadio) {
		Radio = Utility.ensureNotNull(newRadio);
	}
	
	public void setInterior (String newInterior) {
		Interior = Utility.ensureNotNull(newInterior);
	}
	
	
	public void setMileage (BigDecimal newMileage){
		if (newMileage==null) newMileage= BigDecimal.ZERO;
		Mileage = newMileage;
	}
	
	
	public void setModelYear (BigDecimal newModelYear){
		if (newModelYear==null) newModelYear= BigDecimal.ZERO;
		ModelYear = newModelYear;
	}
	
	public void setVirtualLaneNumber(BigDecimal newVirtualLaneNumber) {
		// Unlike the description setters, the identity setters pass their argument to
		// Utility.assertNotNull instead of substituting a default.
		Utility.assertNotNull(newVirtualLaneNumber, "VirtualLaneNumber");
		VirtualLaneNumber = newVirtualLaneNumber;
	}

	public void setSaleNumber(SaleKey newSaleNumber) {
		Utility.assertNotNull(newSaleNumber, "SaleNumber");
		SaleNumber = newSaleNumber;
	}

	public void setRunNumber(SequenceKey newRunNumber) {
	    // Uses the same test as getRunNumber, so a key accepted here also passes that getter's
	    // check at the time it is stored.
	    if (newRunNumber == null || ! newRunNumber.isValid()){
	        throw new IllegalStateException ("RunNumber cannot be null.");
	    }
		RunNumber = newRunNumber;
	}
	
	public void setSaleYear(BigDecimal newSaleYear) {
		Utility.assertNotNull(newSaleYear, "SaleYear");
		SaleYear = newSaleYear;
	}

	public void setTitle(String newTitle) {
		// Title goes through assertNotNull, while the other description strings go through
		// ensureNotNull.
		Utility.assertNotNull(newTitle, "Title");
		Title = newTitle;
	}	
  
	public void setVehicleModel(String newVehicleModel) {
		VehicleModel = Utility.ensureNotNull(newVehicleModel);
	}
	
	public void setVINNumber(String newVINNumber) {
		VINNumber = Utility.ensureNotNull(newVINNumber);
	}
	
	public void setWorkOrder(BigDecimal newWorkOrder) {
		if (newWorkOrder==null) newWorkOrder= BigDecimal.ZERO;
		WorkOrder = newWorkOrder;
	}
	
	public DealerNumber getDealerNumber(){
		if (dealerNumber == null){
			throw new IllegalStateException ("dealerNumber cannot be null.");
		}
		return dealerNumber;
	}
	
	public void setDealerNumber (DealerNumber dealerNumber){
		Utility.assertNotNull(dealerNumber, "dealerNumber");
		this.dealerNumber = dealerNumber;
	}
	
	public String getDealershipName (){
		return DealershipName;
	}
	
	public void setDealershipName (String dealershipName){
		DealershipName = Utility.ensureNotNull(dealershipName);
	}
	
	public DealerNumber getOperatorKey (){
		if (operatorNumber == null){
			throw new IllegalStateException ("operatorNumber cannot be null.");
		}
		return operatorNumber;
	}
	
	public void setOperatorKey (DealerNumber operatorNumber){
		Utility.assertNotNull(operatorNumber, "operatorNumber");
		this.operatorNumber = operatorNumber;
	}

	public BigDecimal getDealerUniversalID (){
		if ( DealerUniversalID == null) {
			throw new IllegalStateException("DealerUniversalID cannot be null.");
		}
		return DealerUniversalID;
	}
	
	public void setDealerUniversalID (BigDecimal dealerUniversalID){
		Utility.assertNotNull(dealerUniversalID, "DealerUniversalID");
		DealerUniversalID = dealerUniversalID;
	}
	
	public void setRemarks(String aRemarks) {
		Remarks = Utility.ensureNotNull(aRemarks);
	}



	public void setModel15(String aModel15) {
		Model15 = Utility.ensureNotNull(aModel15);
	}
	
	public void setOdometer (String aOdometer) {
		Odometer = Utility.ensureNotNull(aOdometer);
	}
	
	public void setOdometerBox(String aOdometerBox) {
		OdometerBox = Utility.ensureNotNull(aOdometerBox);
	}

	public void setTitleAttached(String aTitleAttached) {
		TitleAttached = Utility.ensureNotNull(aTitleAttached);
	}

	public  void setInteriorColor (String aInteriorColor) {
		InteriorColor = Utility.ensureNotNull (aInteriorColor);
	}

	public void setInvoiceNotes1(String aInvoiceNotes) {
		// Stored as given with no null handling, so getInvoiceNotes1 can return null after this
		// call.
		invoiceNotes1 = aInvoiceNotes;
	}

	public void setInvoiceNotes2(String aInvoiceNotes) {
		invoiceNotes2 = aInvoiceNotes;
	}

	public void setInvoiceNotes3(String aInvoiceNotes) {
		invoiceNotes3 = aInvoiceNotes;
	}

	public void setUnpicturedDmg1(String aUnpicturedDmg1) {
		unpicturedDmg1 = aUnpicturedDmg1;
	}

	public void setUnpicturedDmg2(String aUnpicturedDmg2) {
		unpicturedDmg2 = aUnpicturedDmg2;
	}

	public void setHeavyEquipment(String aHeavyEquipment) {
		heavyEquipment = aHeavyEquipment;
	}



	public void setSellerSignerNumber(BigDecimal aSellerSignerNumber) {
		Utility.assertNotNull(aSellerSignerNumber, "SellerSignerNumber");
		SellerSignerNumber = aSellerSignerNumber;
	}



	public void setSBLU(BigDecimal aSBLU) {
		Utility.assertNotNull(aSBLU, "SBLU");
		SBLU = aSBLU;
	}



	public void setParked(boolean aParked) {
		parked = aParked;
	}



	public void setAroundBlock(String aAroundBlock) {
		Utility.assertNotNull(aAroundBlock, "aroundBlock");
		aroundBlock = aAroundBlock;
	}



	public void setBuyerName(String aBuyerName) {
		Utility.assertNotNull(aBuyerName,"buyerName");
		buyerName = aBuyerName;
	}



	public void setBuyerDealerNumber(DealerNumber aBuyerDealerNumber) {
		Utility.assertNotNull(aBuyerDealerNumber,"buyerDealerNumber");
		buyerDealerNumber = aBuyerDealerNumber;
	}



	public void setBuyerSignerNumber(BigDecimal aBuyerSignerNumber) {
		Utility.assertNotNull(aBuyerSignerNumber,"buyerSignerNumber");
		buyerSignerNumber = aBuyerSignerNumber;
	}



	public void setIfSale(String aIfSale) {
		Utility.assertNotNull(aIfSale, "ifSale");
		ifSale = aIfSale;
	}



	public void setSalePrice(BigDecimal aSalePrice) {
		Utility.assertNotNull(aSalePrice, "salePrice");
		salePrice  = aSalePrice;
	}



	public void setRecordedHighBid(BigDecimal aRecordedHighBid) {
		Utility.assertNotNull(aRecordedHighBid, "recordedHighBid" );
		recordedHighBid = aRecordedHighBid;
	}
	
	public boolean isSoldStatus() {
		// True only for "SF" or "SS"; a null or any other code gives false.
		String statusCode = getStatusCode();
		
		return STATUS_CODE_SOLD.equals(statusCode) || STATUS_CODE_SOLD_PENDING.equals(statusCode);
	}
	
	public boolean isIfSale() {
		// Only the exact strings "Y", "C" and "A" count; ifSale starts as "", so a new run is not
		// an if-sale run.
		return ( "Y".equals(getIfSale()) 
				 || "C".equals (getIfSale()) 
				 || "A".equals(getIfSale()) );
	}
	
	public boolean isHeavyEquipment() {
		return IS_HEAVY_EQUIPMENT.equals(getHeavyEquipment());
	}

	public boolean isOffsite() {
		return this.isOffsite;
	}

	public List<VehicleOption> getOptions() {
		// Returns the live synchronized list, so changes made by the caller change this run's
		// options; iterating over it needs a synchronized block on the list, as the
		// Collections.synchronizedList contract requires.
		return options;
	}

	/**
	 * Keeps track of the run lane options as they arrive.
	 */
	public void addOption(VehicleOption newOption) {
		// Appends in arrival order; duplicates are kept, since the list does not check for them.
		options.add(newOption);
	}
	
	public String getPublicAnnouncement() {
		// Each part that is present is followed by one space, so the result always ends with a
		// space, even when every part is empty. For example, CATEGORY "Truck", announcement
		// "Clean" and no other attributes give "CATEGORY: Truck Clean ". With nothing set, the
		// result is " ".
		StringBuilder builder = new StringBuilder("");

		// category if any
		if (getAttribute("CATEGORY") != null) {
			builder.append("CATEGORY: ").append(
					getAttribute("CATEGORY")).append(' ');
		}

		// vehicle announce
		builder.append(getAnnouncement()).append(' ');
	
		// other announce
		if ( getAttribute("MBANNOUCE") != null ){
			builder.append(getAttribute("MBANNOUCE")).append(' ');
		}
		if ( getAttribute("CCFANNOUCE") != null ){
			builder.append(getAttribute("CCFANNOUCE")).append(' ');
		}

		return builder.toString();
	}
	
	

	@Override
	protected BusinessObject.DataError doValidate() {
		// Checks run in a fixed order and only the first missing field is reported; null means
		// every checked field is set. RunNumber is checked here only for null, not for isValid.
		BusinessObject.DataError error  = null;
		if ( SaleYear == null ) {
			error =  new BusinessObject.DataError("SaleYear cannot be null.");
		}
		else if ( SaleNumber == null ) {
			error  = new BusinessObject.DataError ("SaleNumber cannot be null.");
		}
		else if ( VirtualLaneNumber == null ) {
			error = new BusinessObject.DataError("VirtualLaneNumber cannot be null.");
		}
		else if ( RunNumber == null ) {
			error= new BusinessObject.DataError("RunNumber cannot be null.");
		}
		else if (dealerNumber == null ) {
			error = new BusinessObject.DataError("dealerNumber cannot be null.");
		}
		else if ( DealerUniversalID == null) {
			error = new BusinessObject.DataError("DealerUniversalID cannot be null.");
		}
		return error;
	}

	public String getFuel() {
		return Fuel;
	}

	public void setFuel(String fuel) {
		// Stored as given, so getFuel can return null after this call, although the field starts
		// as "".
		Fuel = fuel;
	}

	public void setOffsite(boolean b) {
		isOffsite = b;
	}

	public void setVehicleLocation(String text) {
		vehloc  = text;
	}
	
	public String getVehicleLocation() {
		return vehloc;
	}

	public boolean isTheSameRun(LaneRun anotherRun) {
		// All four identity parts must match; the sale number, lane and run number getters throw
		// on either run if unset. getSBLU does not guard, so both runs need an SBLU before they
		// are compared. Lanes are compared with BigDecimal.equals, so 3 and 3.00 count as
		// different runs.
		return (   this.getSaleNumber().equals ( anotherRun.getSaleNumber() ) 
				&& this.getSBLU().equals ( anotherRun.getSBLU())
			    && this.getVirtualLaneNumber().equals ( anotherRun.getVirtualLaneNumber()) 
			    && this.getRunNumber().equals ( anotherRun.getRunNumber() ) );
	}
	
	public void setReadyToSell(boolean readyToSell ) {
		// Writes through the shared AtomicBoolean, so a thread calling isReadyToSell sees the new
		// value.
		this.readyToSell.set(readyToSell);
	}

	public boolean isReadyToSell() {
		return readyToSell.get();
	}

	// Location code and other location information
	public String getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(String locationCode) {
		// The location setters store their arguments as given, with no null handling, so any of
		// these getters can return null after a setter call.
		this.locationCode = locationCode;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String locationCity) {
		this.city = locationCity;
	}

	public String getState() {
		return state;
	}

	public void setState(String locationState) {
		this.state = locationState;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setSlideShow(String slideShow) {
		// The slide show, auction id and grade have no initializer, so they are null until set.
		this.slideShow = slideShow;
	}

	public String getSlideShow() {
		return slideShow;
	}

	public void setAuctionId(String auctionId) {
		this.auctionId = auctionId;
	}

	public String getAuctionId() {
		return this.auctionId;
	}

	public String getCrGrade() {
		return crGrade;
	}

	public void setCrGrade(String crGrade) {
		this.crGrade = crGrade;
	}
	
	/* MMR adjustment indicator methods */
	public boolean isAdjustedByMileage() {
		// Indicator codes combine the three adjustments: 1 mileage, 2 color, 3 condition, 4
		// mileage and color, 5 all three, 6 mileage and condition, 7 color and condition. Any
		// other value, including the default 0, gives false. intValue drops a fraction, so 5.9
		// reads as 5.
		return Objects.isOneOf (mmrIndicator.intValue(), new Integer[]{1, 4, 5, 6}); 
	}
	
	public boolean isAdjustedByColor() {
		// For example, an indicator of 4 gives true here and in isAdjustedByMileage, but false in
		// isAdjustedByCondition.
		return Objects.isOneOf(mmrIndicator.intValue(), new Integer[]{2, 4, 5, 7});
	}
	
	public boolean isAdjustedByCondition() {
		return Objects.isOneOf(mmrIndicator.intValue(), new Integer[]{3, 5, 6, 7});
	}
	
	public BigDecimal getMmrIndicator() {
		return mmrIndicator;
	}

	public void setMmrIndicator(BigDecimal mmrIndicator) {
		// Stored as given; the isAdjustedBy methods call intValue on it, so it must not be null
		// when they run.
		this.mmrIndicator = mmrIndicator;
	}
	
}
