/*
 * Holds one vehicle run within an auction sale as a serializable business object. It covers where
 * the run sits in the sale and lane, how the vehicle is described, its report and image links, its
 * offsite location and its pricing indicator data, mostly through plain getters and setters.
 * Several setters normalize what they receive: most text setters pass input through
 * Utility.ensureNotNull, setVin turns an empty value into a space, and the option setters lazily
 * create a VehicleOption and then write its code. A few methods derive values from these fields.
 * showInSimulcast and isSold read the status code, getUniqueKey and getListingId build
 * identifiers, setupRunPickupLocation builds a display location, and setMMRIndicators decodes one
 * indicator into three adjusted-by flags. getComparator orders runs by auction, sale year, sale
 * date, sale key, group start time and lane, then by a caller-supplied comparator or by run
 * number.
 */
package com.seldabex.simulcast.core;

import com.google.common.base.Joiner;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.keys.CMCKey;
import com.seldabex.simulcast.utilities.Strings;
import com.seldabex.simulcast.utilities.Utility;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;

@SuppressWarnings({"unused", "MismatchedQueryAndUpdateOfCollection"})
public class RunSummary
    extends BusinessObject
    implements Serializable
{
	// Fixed stream version for Java serialization; changing it makes previously serialized
	// instances fail to deserialize with an InvalidClassException.
	private static final long serialVersionUID = 6988226443075688543L;

	// Status codes read by showInSimulcast and isSold; the status is compared against these exact
	// strings, so any other value, including null, is treated as unknown.
	public static final String RUN_RESERVED = "SP";
	public static final String SOLD = "SS";
	public static final String SALE_FINAL = "SF";
	public static final String REGISTERED = "SR";

	public RunSummary()
	{
		// Delegates with the KeyFactory singleton's default sequence and sale keys instead of
		// leaving those two fields unset.
		this(KeyFactory.getInstance().getDefaultSequenceKey(), KeyFactory.getInstance().getDefaultSaleKey());
	}

	public RunSummary(SequenceKey runNumber, SaleKey saleKey)
	{
		imageAvailable = false;
		imageUrl = null;
		conditionUrl = null;
		conditionGrade = null;
		conditionReport = false;
		ecrImageAvailable = false;
		sblu = 0;
		affiliateSblu = 0;
		workOrderNumber = 0;
		this.runNumber = runNumber;
		this.saleKey = saleKey;
		year = 0;
		// Text fields start empty rather than null, so showInSimulcast can call length() on vin
		// and make of a fresh instance, where a zero length simply fails the check.
		make = "";
		model = "";
		vin = "";
		color = "";
		// Option holders start null, so getEngine and the other code getters return null until a
		// string setter creates the VehicleOption.
		engine = null;
		transmission = null;
		mileage = "";
		interiorType = "";
		interiorColor = "";
		actualConsignor = null;
		subSeries = "";
		fordCategory = "";
		bodyStyle = "";
		fourByFour = null;
		airCond = null;
		powerSteer = null;
		electricWindow = null;
		powerBreak = null;
		radio = null;
		announcement = "";
		vehicleHistoryReportUrl = null;
		showVehicleHistoryReportDirectly = false;
		claimAmount = null;
		brand = null;
		specialtyVehicle = false;
		vehicleTypeCode = null;
		eligibleForCarfax = false;
		sellerPaidCarfax = false;
		asIs = false;
		eligibleForAutocheck = false;
		autocheckUrl = null;
		contentProvider = null;
		evBatteryHealth = null;
	}

	public SequenceKey getRunNumber()
	{
		return runNumber;
	}

	public void setRunNumber(SequenceKey aRunNumber)
	{
		runNumber = aRunNumber;
	}

	public boolean isSpecialtyVehicle()
	{
		return specialtyVehicle;
	}

	public void setSpecialtyVehicle(boolean specialtyVehicle)
	{
		this.specialtyVehicle = specialtyVehicle;
	}

	public SaleKey getSaleKey()
	{
		return saleKey;
	}

	public void setSaleKey(SaleKey sKey)
	{
		saleKey = sKey;
	}

	public int getYear()
	{
		return year;
	}

	public void setYear(int aYear)
	{
		year = aYear;
	}

	public String getMake()
	{
		return make;
	}

	public void setMake(String aMake)
	{
		make = Utility.ensureNotNull(aMake);
	}

	public String getModel()
	{
		return model;
	}

	public void setModel(String aModel)
	{
		model = Utility.ensureNotNull(aModel);
	}

	public String getLargeImageURL()
	{
		return largeImageURL;
	}

	public void setLargeImageURL(String largeImageURL)
	{
		this.largeImageURL = largeImageURL;
	}

	public String getMediumImageURL()
	{
		return mediumImageURL;
	}

	public void setMediumImageURL(String mediumImageURL)
	{
		this.mediumImageURL = mediumImageURL;
	}

	public String getVin()
	{
		return vin;
	}

	public void setVin(String aVin)
	{
		// Unlike the other text setters, an empty result is replaced by a single space, so vin is
		// never the empty string after this call; such a vin still fails the six-character test in
		// showInSimulcast and appears as a space at the end of getUniqueKey.
		vin = Utility.ensureNotNull(aVin);
		if (vin.length() == 0)
		{
			vin = " ";
		}
	}

	public String getColor()
	{
		return color;
	}

	public void setColor(String aColor)
	{
		color = Utility.ensureNotNull(aColor);
	}

	public String getEngine()
	{
		// Unwraps the option to its code and returns null, not an empty string, while no engine
		// has been set.
		return engine == null ? null : engine.getActualCode();
	}

	public VehicleOption getEngineObject()
	{
		return engine;
	}

	public void setEngine(String anEngine)
	{
		// Reuses the existing VehicleOption and only rewrites its actual code, so an object passed
		// earlier through setEngine(VehicleOption) is modified in place; only the first call on a
		// null field creates a new holder.
		if (engine == null)
		{
			engine = new VehicleOption();
		}
		engine.setActualCode(Utility.ensureNotNull(anEngine));
	}

	public void setEngine(VehicleOption anEngine)
	{
		engine = anEngine;
	}

	public String getTransmission()
	{
		return transmission == null ? null : transmission.getActualCode();
	}

	public VehicleOption getTransmissionObject()
	{
		return transmission;
	}

	public void setTransmission(String aTransmission)
	{
		// Same lazy create-then-write pattern as setEngine(String).
		if (transmission == null)
		{
			transmission = new VehicleOption();
		}
		transmission.setActualCode(Utility.ensureNotNull(aTransmission));
	}

	public void setTransmission(VehicleOption aTransmission)
	{
		transmission = aTransmission;
	}

	public String getMileage()
	{
		return mileage;
	}

	public void setMileage(String aMileage)
	{
		mileage = Utility.ensureNotNull(aMileage);
	}

	public int getSblu()
	{
		return sblu;
	}

	public void setSblu(int aSblu)
	{
		sblu = aSblu;
	}

	/**
	 * Return 0 if there is no value provided
	 */
	public int getWorkOrderNumber()
	{
		return workOrderNumber;
	}

	public void setWorkOrderNumber(int aWorkOrderNumber)
	{
		workOrderNumber = aWorkOrderNumber;
	}

	public String getInteriorType()
	{
		return interiorType;
	}

	public void setInteriorType(String anInteriorType)
	{
		interiorType = Utility.ensureNotNull(anInteriorType);
	}

	public String getInteriorColor()
	{
		return interiorColor;
	}

	public void setInteriorColor(String anInteriorColor)
	{
		interiorColor = Utility.ensureNotNull(anInteriorColor);
	}

	public boolean isConditionReportAvailable()
	{
		return conditionReport;
	}

	public void setConditionReportAvailable(boolean isAvailable)
	{
		conditionReport = isAvailable;
	}

	public boolean isImageAvailable()
	{
		return imageAvailable;
	}

	public void setImageAvailable(boolean isImageAvailable)
	{
		imageAvailable = isImageAvailable;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public void setImageUrl(String url)
	{
		imageUrl = url;
	}

	public boolean isECRImageAvailable()
	{
		return ecrImageAvailable;
	}

	public void setECRImageAvailable(boolean isECRImageAvailable)
	{
		ecrImageAvailable = isECRImageAvailable;
	}

	public String getECRImageCode()
	{
		return ecrImageCode;
	}

	public void setECRImageCode(String anECRImageCode)
	{
		ecrImageCode = anECRImageCode;
	}

	@Override
    protected DataError doValidate()
	{
		// not currently implemented
		return null;
	}

	public DealerNumber getDealerId()
	{
		return dealerId;
	}

	public void setDealerId(DealerNumber newDealerId)
	{
		dealerId = newDealerId;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String aStatus)
	{
		status = aStatus;
	}

	public String getCertification()
	{
		return certification;
	}

	public void setCertification(String aCertification)
	{
		certification = aCertification;
	}

	/**
	 * Indicates if the vehicle should be shown in simulcast, the criteria is that the VIN and
	 * year are valid and the status is showable
	 * @return True if the vehicle should be shown else false
	 */
	public boolean showInSimulcast()
	{
		// Each branch calls equals on a constant with the status as argument, so a null status
		// falls through every test and returns false.
		String currentStatus = getStatus();

		// if the status indicates the vehicle is not sold, then we'll perform additional checks to
		// see
		// if we should show the vehicle in simulcast
		if (RunSummary.RUN_RESERVED.equals(currentStatus))
		{
			// the vin must have at least 6 chars, the make must not be empty,
			// and year, run number and dealer must be valid
			if ((getVin().length() >= 6 && getMake().length() > 0 && getYear() > 0
			        && getRunNumber().isValid() && getDealerId().isValid()))
			{
				// The && chain stops at the first failing test, so getRunNumber() and
				// getDealerId() are dereferenced only when the earlier checks pass, and then both
				// must be non-null. Example: a vin of five characters returns false before the
				// dealer is ever read.
				return true;
			}
			else
			{
				return false;
			}

		}
		else if ((RunSummary.REGISTERED.equals(currentStatus)))
		{
			// Registered, sold and sale-final runs are shown without any of the data checks
			// applied to reserved runs.
			return true;

		}
		else if ((RunSummary.SALE_FINAL.equals(currentStatus)
		        || RunSummary.SOLD.equals(currentStatus)))
		{
			return true;
		}

		// if we land here, the status is something we don't know, as LaneManager we should not
		// show.
		// means this method might need to be updated in the future as new statuses are introduced
		return false;
	}

	/**
	 * Simple method to determine if the vehicle is a sold vehicle based on the status.
	 * 
	 * @return true if the run is SOLD or SALE FINAL
	 */
	public boolean isSold()
	{
		// Starts false so a null status reports unsold; only SOLD and SALE_FINAL count, while
		// RUN_RESERVED and REGISTERED do not.
		boolean sold = false;
		if (getStatus() != null)
		{
			sold = getStatus().equals(SOLD) || getStatus().equals(SALE_FINAL);
		}

		return sold;
	}

	/**
	 * Group code if supplied
	 */
	public String getGroupCode()
	{
		return groupCode;
	}

	/**
	 * Group code if supplied
	 */
	public void setGroupCode(String groupCode)
	{
		this.groupCode = groupCode;
	}

	/**
	 * @return Returns the auctionId.
	 */
	public String getAuctionId()
	{
		return auctionId;
	}

	/**
	 * @return Returns the auction name.
	 */
	public String getAuctionName()
	{
		return auctionName;
	}

	/**
	 * @param anAuctionId
	 *            The auctionId to set.
	 */
	public void setAuctionId(String anAuctionId)
	{
		auctionId = anAuctionId;
	}

	/**
	 * @param name
	 *            The auction name to set
	 */
	public void setAuctionName(String name)
	{
		auctionName = name;
	}

	/**
	 * @return Returns the saleYear.
	 */
	public int getSaleYear()
	{
		return saleYear;
	}

	/**
	 * @param aSaleYear
	 *            The saleYear to set.
	 */
	public void setSaleYear(int aSaleYear)
	{
		saleYear = aSaleYear;
	}

	/**
	 * @return Returns the laneNumber.
	 */
	public int getLaneNumber()
	{
		return laneNumber;
	}

	/**
	 * @param aLaneNumber
	 *            The laneNumber to set.
	 */
	public void setLaneNumber(int aLaneNumber)
	{
		laneNumber = aLaneNumber;
	}

	/**
	 * @return Returns the actualConsignor.
	 */
	public AuctionConsignor getActualConsignor()
	{
		return actualConsignor;
	}

	/**
	 * @param consignor
	 *            The Consignor to set.
	 */
	public void setActualConsignor(AuctionConsignor consignor)
	{
		actualConsignor = consignor;
	}

	public AuctionSale getSale()
	{
		return sale;
	}

	public void setSale(AuctionSale sale)
	{
		this.sale = sale;
	}

	public String getUniqueKey()
	{
		// Joins six fields with colons in a fixed order: auction id, sale year, sale key, lane,
		// run number and vin. saleKey goes through string conversion, so null prints as "null",
		// while runNumber.toString() is called directly and needs a non-null run number. Example:
		// auction "A1", lane 3 and vin "V9" give "A1:<saleYear>:<saleKey>:3:<run>:V9".
		return auctionId + ":" + saleYear + ":" + saleKey + ":" + laneNumber + ":"
		        + runNumber.toString() + ":" + vin;
	}

	/**
	 * returns a Comparator for compare().
	 */
	public static Comparator<RunSummary> getComparator()
	{
		// Same ordering with no tie-breaker, so runs tied on every other key are ordered by run
		// number.
		return getComparator(null);
	}

	/**
	 * returns a Comparator that provides a subcomparator for compare().
	 * 
	 * @param aSubSort
	 *            a sub comparator, may be null
	 */
	public static Comparator<RunSummary> getComparator(Comparator<RunSummary> aSubSort)
	{
		// Copied into a final local so the anonymous class can capture it; the returned comparator
		// keeps this reference, which may be null, for its whole life.
		final Comparator<RunSummary> fSubSort = aSubSort;

		return new Comparator<RunSummary>()
		{
			private Comparator<RunSummary> subSort = fSubSort;

			@Override
            public int compare(RunSummary runSummary1, RunSummary runSummary2)
			{
				// check auction
				int compare = runSummary1.getAuctionId().compareTo(runSummary2.getAuctionId());
				// Keys are checked from most to least significant, and each later key is read only
				// when all earlier ones tie. Auction ids go through String.compareTo, which needs
				// non-null ids on both sides; the field starts as the empty string, so null only
				// arises from setAuctionId(null).
				if (compare == 0)
				{
					// same auction, check saleYear
					if (runSummary1.getSaleYear() < runSummary2.getSaleYear())
					{
						compare = -1;
					}
					else if (runSummary1.getSaleYear() > runSummary2.getSaleYear())
					{
						compare = 1;
					}
					else
					{
						// same saleYear, check sale start time
						if (runSummary1.getSale() != null && runSummary2.getSale() != null)
						{
							// these are dates with a time component
							Date startTime1 = runSummary1.getSale().getSaleDate();
							Date startTime2 = runSummary2.getSale().getSaleDate();
							// The sale-date level applies only when both runs have a sale, and
							// unequal dates return at once. For example, a run whose sale starts
							// earlier sorts first even if its sale key is larger.
							compare = startTime1.compareTo(startTime2);
							if (compare != 0)
							{
								return compare;
							}
						}

						// Reached when sale dates tie or either sale is missing; this overwrites
						// the zero left by the date comparison.
						compare = runSummary1.getSaleKey().compareTo(runSummary2.getSaleKey());

						// same sale key - check group
						if (compare == 0)
						{
							// Group start times take part only when both runs have a vehicle
							// group, and each getGroupStartTime must then be non-null.
							// BigDecimal.compareTo ignores scale, so 9.0 and 9.00 tie and fall
							// through to the lane check.
							if (runSummary1.getVehicleGroup() != null
							        && runSummary2.getVehicleGroup() != null)
							{
								// check start time for group
								BigDecimal startTime1 = runSummary1.getVehicleGroup()
								        .getGroupStartTime();
								BigDecimal startTime2 = runSummary2.getVehicleGroup()
								        .getGroupStartTime();
								compare = startTime1.compareTo(startTime2);
								if (compare != 0)
								{
									return compare;
								}
							}

							// check lane number
							if (runSummary1.getLaneNumber() < runSummary2.getLaneNumber())
							{
								compare = -1;
							}
							else if (runSummary1.getLaneNumber() > runSummary2.getLaneNumber())
							{
								compare = 1;
							}
							else
							{
								// same auction, saleYear, saleKey, lane; they might have the same
								// run number but the chances are they are different vehicles.
								// Compare sale order if possible
								if (subSort != null)
								{
									// use the sub comparator if present
									return subSort.compare(runSummary1, runSummary2);
								}
								else
								{
									// if we have no indication, at least compare run numbers to
									// differentiate them
									compare = runSummary1.getRunNumber().compareTo(
									        runSummary2.getRunNumber());
								}
							}
						}
					}
				}

				// Holds the result of the last level reached. When a subSort exists, its result is
				// returned directly for runs tied through the lane, so run numbers are then never
				// compared.
				return compare;
			}
		};
	}

	public String getConditionUrl()
	{
		return conditionUrl;
	}

	public void setConditionUrl(String url)
	{
		conditionUrl = url;
	}

	public String getConditionGrade()
	{
		return conditionGrade;
	}

	public void setConditionGrade(String conditionGrade)
	{
		this.conditionGrade = conditionGrade;
	}

	public String getSubSeries()
	{
		return subSeries;
	}

	public void setSubSeries(String aSubSeries)
	{
		subSeries = aSubSeries;
	}

	public String getFordCategory()
	{
		return fordCategory;
	}

	public void setFordCategory(String aFordCategory)
	{
		fordCategory = aFordCategory;
	}

	public VehicleOption getAirCondObject()
	{
		return airCond;
	}

	public String getAirCond()
	{
		return airCond == null ? null : airCond.getActualCode();
	}

	public String getBodyStyle()
	{
		return bodyStyle;
	}

	public VehicleOption getFourByFourObject()
	{
		return fourByFour;
	}

	public String getFourByFour()
	{
		return fourByFour == null ? null : fourByFour.getActualCode();
	}

	public VehicleOption getPowerBreakObject()
	{
		return powerBreak;
	}

	public String getPowerBreak()
	{
		return powerBreak == null ? null : powerBreak.getActualCode();
	}

	public VehicleOption getPowerSteerObject()
	{
		return powerSteer;
	}

	public String getPowerSteer()
	{
		return powerSteer == null ? null : powerSteer.getActualCode();
	}

	public VehicleOption getelectricWindowObject()
	{
		return electricWindow;
	}

	public String getElectricWindow()
	{
		return electricWindow == null ? null : electricWindow.getActualCode();
	}

	public VehicleOption getRadioObject()
	{
		return radio;
	}

	public String getRadio()
	{
		return radio == null ? null : radio.getActualCode();
	}

	public String getAnnoucement()
	{
		return announcement;
	}

	public void setAirCond(String anAirCond)
	{
		// Same in-place update as setEngine(String); the four-by-four, power brake, power
		// steering, electric window and radio setters below follow the same pattern.
		if (airCond == null)
		{
			airCond = new VehicleOption();
		}
		airCond.setActualCode(Utility.ensureNotNull(anAirCond));
	}

	public void setBodyStyle(String aBodyStyle)
	{
		bodyStyle = aBodyStyle;
	}

	public void setFourByFour(String aFourByFour)
	{
		if (fourByFour == null)
		{
			fourByFour = new VehicleOption();
		}
		fourByFour.setActualCode(Utility.ensureNotNull(aFourByFour));
	}

	public void setPowerBreak(String aPowerBreak)
	{
		if (powerBreak == null)
		{
			powerBreak = new VehicleOption();
		}
		powerBreak.setActualCode(Utility.ensureNotNull(aPowerBreak));
	}

	public void setPowerSteer(String aPowerSteer)
	{
		if (powerSteer == null)
		{
			powerSteer = new VehicleOption();
		}
		powerSteer.setActualCode(Utility.ensureNotNull(aPowerSteer));
	}

	public void setElectricWindow(String anElectricWindow)
	{
		if (electricWindow == null)
		{
			electricWindow = new VehicleOption();
		}
		electricWindow.setActualCode(Utility.ensureNotNull(anElectricWindow));
	}

	public void setRadio(String aRadio)
	{
		if (radio == null)
		{
			radio = new VehicleOption();
		}
		radio.setActualCode(Utility.ensureNotNull(aRadio));
	}

	public void setAnnouncement(String anAnnouncement)
	{
		announcement = anAnnouncement;
	}

	/**
	 * @return Return 0 if there is no value provided.
	 */
	public int getAffiliateSblu()
	{
		return affiliateSblu;
	}

	public void setAffiliateSblu(int aAffiliateSblu)
	{
		affiliateSblu = aAffiliateSblu;
	}

	/**
	 * @see #getAffiliateSblu()
	 */
	public int getAffiliateWorkOrderNumber()
	{
		return affiliateWorkOrder;
	}

	/**
	 * @see #getAffiliateSblu()
	 */
	public void setAffiliateWorkOrderNumber(int aAffiliateWorkOrder)
	{
		affiliateWorkOrder = aAffiliateWorkOrder;
	}

	public VehicleGroup getVehicleGroup()
	{
		return vehGrp;
	}

	public void setVehicleGroup(VehicleGroup vehGrp)
	{
		this.vehGrp = vehGrp;
	}

	public void setWindowStickerUrl(String windowStickerUrl)
	{
		this.windowStickerUrl = windowStickerUrl;
	}

	public String getWindowStickerUrl()
	{
		return windowStickerUrl;
	}

	/**
	 * Set the adjusted MMR value.
	 * @param adjustedMMR the mmr
	 */
	public void setAdjustedMMR(int adjustedMMR)
	{
		this.adjustedMMR = adjustedMMR;
	}

	/**
	 * returns the adjusted MMR
	 */
	public int getAdjustedMMR()
	{
		return adjustedMMR;
	}

	public int getMMRIndicators()
	{
		return MMRIndicators;
	}

	public void setMMRIndicators(int MMRIndicators)
	{
		// Storing the raw value also marks the indicators as loaded and then overwrites all three
		// adjusted-by flags, so earlier setAdjustedByColor, setAdjustedByGrade or
		// setAdjustedByMileage calls are lost. Call those afterwards to override the decoded
		// flags.
		this.MMRIndicators = MMRIndicators;
		this.MMRIndicatorsLoaded = true;
		translateMMRIndicators(MMRIndicators);
	}

	/**
	 * Set to true if the MMR was adjusted by a grade indicator
	 */
	public void setAdjustedByGrade(boolean adjustedByGrade)
	{
		this.adjustedByGrade = adjustedByGrade;
	}

	/**
	 * Returns true if the MMR was adjusted by a grade indicator
	 */
	public boolean getAdjustedByGrade()
	{
		return this.adjustedByGrade;
	}

	/**
	 * Set to true if the MMR was adjusted by a color indicator
	 */
	public void setAdjustedByColor(boolean adjustedByColor)
	{
		this.adjustedByColor = adjustedByColor;
	}

	/**
	 * Returns true if the MMR was adjusted by a color indicator
	 */
	public boolean getAdjustedByColor()
	{
		return this.adjustedByColor;
	}

	/**
	 * Set to true if the MMR was adjusted by a mileage indicator
	 */
	public void setAdjustedByMileage(boolean adjustedByMileage)
	{
		this.adjustedByMileage = adjustedByMileage;
	}

	/**
	 * Returns true if the MMR was adjusted by a mileage indicator
	 */
	public boolean getAdjustedByMileage()
	{
		return this.adjustedByMileage;
	}

	public void setVehicleHistoryReportUrl(String vehicleHistoryReportUrl)
	{
		this.vehicleHistoryReportUrl = vehicleHistoryReportUrl;
	}

	public String getVehicleHistoryReportUrl()
	{
		return this.vehicleHistoryReportUrl;
	}

	public void setVehicleHistoryReportType(String vehicleHistoryReportType)
	{
		this.vehicleHistoryReportType = vehicleHistoryReportType;
	}

	public String getVehicleHistoryReportType()
	{
		return this.vehicleHistoryReportType;
	}

	public void setShowVehicleHistoryReportDirectly(boolean trueOrFalse)
	{
		this.showVehicleHistoryReportDirectly = trueOrFalse;
	}

	public boolean getShowVehicleHistoryReportDirectly()
	{
		return this.showVehicleHistoryReportDirectly;
	}

	public void setClaimAmount(Double claimAmount)
	{
		this.claimAmount = claimAmount;
	}

	public Double getClaimAmount()
	{
		return claimAmount;
	}

	public void setBrand(String brand)
	{
		this.brand = brand;
	}

	public String getBrand()
	{
		return this.brand;
	}

	public boolean isEligibleForCarfax()
	{
		return this.eligibleForCarfax;
	}

	public void setEligibleForCarfax(boolean eligibleForCarfax)
	{
		this.eligibleForCarfax = eligibleForCarfax;
	}

	public boolean isEligibleForAutocheck()
	{
		return this.eligibleForAutocheck;
	}

	public void setEligibleForAutocheck(boolean eligibleForAutocheck)
	{
		this.eligibleForAutocheck = eligibleForAutocheck;
	}

	public String getAutocheckUrl()
	{
		return autocheckUrl;
	}

	public void setAutocheckUrl(String autocheckUrl)
	{
		this.autocheckUrl = autocheckUrl;
	}

	public boolean isSellerPaidCarfax()
	{
		return sellerPaidCarfax;
	}

	public void setSellerPaidCarfax(boolean sellerPaidCarfax)
	{
		this.sellerPaidCarfax = sellerPaidCarfax;
	}

	public String getVehicleTypeCode()
	{
		return vehicleTypeCode;
	}

	public void setVehicleTypeCode(String vehicleTypeCode)
	{
		this.vehicleTypeCode = vehicleTypeCode;
	}

	public String getVehiclePowerSearchUrl()
	{
		return vehiclePowerSearchUrl;
	}

	public void setVehiclePowerSearchUrl(String vehiclePowerSearchUrl)
	{
		this.vehiclePowerSearchUrl = vehiclePowerSearchUrl;
	}

	public boolean isSellerDisclosureAvailable()
	{
		return sellerDisclosure;
	}

	public void setSellerDisclosureAvailable(boolean isAvailable)
	{
		sellerDisclosure = isAvailable;
	}

	public String getSellerDisclosureUrl()
	{
		return sellerDisclosureUrl;
	}

	public void setSellerDisclosureUrl(String sellerDisclosureUrl)
	{
		this.sellerDisclosureUrl = sellerDisclosureUrl;
	}

	public String getSellerDisclosureMediumImageURL()
	{
		return sellerDisclosureMediumImageURL;
	}

	public void setSellerDisclosureMediumImageURL(String sellerDisclosureMediumImageURL)
	{
		this.sellerDisclosureMediumImageURL = sellerDisclosureMediumImageURL;
	}

	public String getSellerDisclosureLargeImageURL()
	{
		return sellerDisclosureLargeImageURL;
	}

	public void setSellerDisclosureLargeImageURL(String sellerDisclosureLargeImageURL)
	{
		this.sellerDisclosureLargeImageURL = sellerDisclosureLargeImageURL;
	}

	public boolean isOffsite()
	{
		return offsite;
	}

	public void setOffsite(boolean b)
	{
		offsite = b;
	}

	public String getOffsiteImageURL()
	{
		return offsiteImageURL;
	}

	public String getOffsiteDamageEstimateURL()
	{
		return offsiteDamageEstimateURL;
	}

	public void setOffsiteDamageEstimateURL(String offsiteDamageEstimateURL)
	{
		this.offsiteDamageEstimateURL = offsiteDamageEstimateURL;
	}

	public String getOffsiteCity()
	{
		return offsiteCity;
	}

	public void setOffsiteCity(String offsiteCity)
	{
		this.offsiteCity = offsiteCity;
	}

	public String getOffsiteState()
	{
		return offsiteState;
	}

	public void setOffsiteState(String offsiteState)
	{
		this.offsiteState = offsiteState;
	}

	public String getOffsiteLocationName()
	{
		return offsiteLocationName;
	}

	public void setOffsiteLocationName(String offsiteLocationName)
	{
		this.offsiteLocationName = offsiteLocationName;
	}

	/**
	 * Returns offsite location code
	 */
	public String getOffsiteLocationCode()
	{
		return offsiteLocationCode;
	}

	/**
	 * Sets offsite location code
	 */
	public void setOffsiteLocationCode(String offsiteLocationCode)
	{
		this.offsiteLocationCode = offsiteLocationCode;
	}

	public boolean isWellKnownOffsiteLocationCode()
	{
		return this.isWellKnownOffsiteLocationCode;
	}

	public void setIsWellKnownOffsiteLocation(Boolean known)
	{
		// The Boolean argument is unboxed into a primitive field, so passing null throws a
		// NullPointerException.
		this.isWellKnownOffsiteLocationCode = known;
	}

	public String getOffsiteStreetAddress1()
	{
		return offsiteStreetAddress1;
	}

	public void setOffsiteStreetAddress1(String offsiteStreetAddress)
	{
		this.offsiteStreetAddress1 = offsiteStreetAddress;
	}

	public String getOffsiteZipCode()
	{
		return offsiteZipCode;
	}

	public void setOffsiteZipCode(String offsiteZipCode)
	{
		this.offsiteZipCode = offsiteZipCode;
	}

	public String getOffsiteStreetAddress2()
	{
		return offsiteStreetAddress2;
	}

	public void setOffsiteStreetAddress2(String offsiteStreetAddress)
	{
		this.offsiteStreetAddress2 = offsiteStreetAddress;
	}

	public OffsiteListingKey createOffsiteListingKey()
	{
		// Built from the current auction id, vin and dealer at call time, so it carries setVin's
		// space substitution and any null dealer as is.
		return new OffsiteListingKey(getAuctionId(), getVin(), getDealerId());
	}

	public String getOffsiteCountryCode()
	{
		return offsiteCountryCode;
	}

	public void setOffsiteCountryCode(String offsiteCountryCode)
	{
		this.offsiteCountryCode = offsiteCountryCode;
	}

	public String getOffsitePhone()
	{
		return offsitePhone;
	}

	public void setOffsitePhone(String offsitePhone)
	{
		this.offsitePhone = offsitePhone;
	}

	public String getOffsiteFax()
	{
		return offsiteFax;
	}

	public void setOffsiteFax(String offsiteFax)
	{
		this.offsiteFax = offsiteFax;
	}

	public String getPickupLocation()
	{
		return pickupLocation;
	}

	public void setPickupLocation(String pickupLocation)
	{
		this.pickupLocation = pickupLocation;
	}

	// Recomputes pickupLocation from auction or offsite data. Only this method and
	// setPickupLocation write the field, so call it again after changing the sale or any offsite
	// field.
	public void setupRunPickupLocation()
	{
		// Defaults are the auction name and the state of the sale's auction physical address.
		// getSale(), its auction info and its address must be non-null, because this lookup
		// happens before the offsite check, even for offsite runs.
		String localLocation = getAuctionName();
		String locationState = getSale().getAuctionInfo().getPhysicalAddress().getState();

		if (isOffsite())
		{
			// Offsite runs replace both defaults with the offsite state and city, even when those
			// are empty. A well-known location code then swaps in the location name, but only if
			// that name is non-empty.
			locationState = getOffsiteState();
			localLocation = getOffsiteCity();
			if (isWellKnownOffsiteLocationCode())
			{
				if (!Strings.isEmpty(getOffsiteLocationName()))
				{
					localLocation = getOffsiteLocationName();
				}
			}
		}
		if (!Strings.isEmpty(locationState) && !Strings.isEmpty(localLocation))
		{
			// Only this branch title-cases the location. The state comes first, the tokens are
			// filtered through Strings.NON_EMPTY_STRING, and they are joined with a space, an en
			// dash and a space.
			Collection<String> locationTokens = Collections2.filter(
			        Lists.newArrayList(locationState, Strings.toTitleCase(localLocation)),
			        Strings.NON_EMPTY_STRING);
			pickupLocation = Joiner.on(" \u2013 ").join(locationTokens);
		}
		else if (Strings.isEmpty(locationState) && !Strings.isEmpty(localLocation))
		{
			// With only one part present, that value is used as is, without title-casing.
			pickupLocation = localLocation;
		}
		else if (!Strings.isEmpty(locationState) && Strings.isEmpty(localLocation))
		{
			pickupLocation = locationState;
		}
		else
		{
			// Here both parts are empty, so the field ends up as the empty string rather than
			// null.
			pickupLocation = Strings.isEmpty(localLocation) ? "" : localLocation;
		}
	}

	public void setImageURLs(String largeImageURL, String mediumImageURL)
	{
		setLargeImageURL(largeImageURL);
		setMediumImageURL(mediumImageURL);
	}

	public boolean isAsis()
	{
		return asIs;
	}

	public void setAsis(boolean asis)
	{
		asIs = asis;
	}

	private void translateMMRIndicators(int mmrIndicators)
	{

		// Arrays.binarySearch returns a non-negative index only when the value is present, so ">
		// -1" tests membership, and this needs each array sorted ascending. Example: 5 is in all
		// three arrays and sets every flag, 4 sets color and mileage, 1 sets only mileage, and 0
		// sets none.
		setAdjustedByColor(Arrays.binarySearch(mmrColorIndicatorValues, mmrIndicators) > -1);
		setAdjustedByGrade(Arrays.binarySearch(mmrGradeIndicatorValues, mmrIndicators) > -1);
		setAdjustedByMileage(Arrays.binarySearch(mmrMileageIndicatorValues, mmrIndicators) > -1);
	}

	public long getMid()
	{
		return mid;
	}

	public void setMid(long mid)
	{
		this.mid = mid;
	}

	public String getStdColor()
	{
		return stdColor;
	}

	public void setStdColor(String stdColor)
	{
		this.stdColor = stdColor;
	}

	public String getMmrPopupUrl()
	{
		return mmrPopupUrl;
	}

	public void setMmrPopupUrl(String mmrPopupUrl)
	{
		this.mmrPopupUrl = mmrPopupUrl;
	}

	private boolean isMultiAuction()
	{
		return getVehicleGroup().isMultiAuction();
	}

	public ContentProvider getContentProvider()
	{
		return contentProvider;
	}

	public void setContentProvider(ContentProvider contentProvider)
	{
		this.contentProvider = contentProvider;
	}

	public ZonedDateTime getContentUpdatedOn()
	{
		return contentUpdatedOn;
	}

	public void setContentUpdatedOn(ZonedDateTime contentUpdatedOn)
	{
		this.contentUpdatedOn = contentUpdatedOn;
	}

	public String getListingId()
	{
		// Formats as "Simulcast." followed by the auction id and sblu. For example, auction "A1"
		// with sblu 42 gives "Simulcast.A1.42"; an unset sblu shows as 0 and a null auction id
		// prints as "null".
		return String.format("Simulcast.%s.%d", auctionId, sblu);
	}

	public ZonedDateTime getSonarUpdatedAt()
	{
		return sonarUpdatedAt;
	}

	public void setSonarUpdatedAt(ZonedDateTime sonarUpdatedAt)
	{
		this.sonarUpdatedAt = sonarUpdatedAt;
	}

	public CMCKey getCmcKey()
	{
		return cmcKey;
	}

	public void setCmcKey(CMCKey cmcKey)
	{
		this.cmcKey = cmcKey;
	}

	public int getSonarCMC()
	{
		return sonarCMC;
	}

	public void setSonarCMC(int sonarCMC)
	{
		this.sonarCMC = sonarCMC;
	}

	public int getVhsCMC()
	{
		return vhsCMC;
	}

	public void setVhsCMC(int vhsCMC)
	{
		this.vhsCMC = vhsCMC;
	}

	public int getWsCMC()
	{
		return wsCMC;
	}

	public void setWsCMC(int wsCMC)
	{
		this.wsCMC = wsCMC;
	}

	public int getVawsCMC()
	{
		return vawsCMC;
	}

	public void setVawsCMC(int vawsCMC)
	{
		this.vawsCMC = vawsCMC;
	}

	public String getEvBatteryHealth()
	{
		return evBatteryHealth;
	}

	public void setEvBatteryHealth(String evBatteryHealth)
	{
		this.evBatteryHealth = evBatteryHealth;
	}

	public boolean isMMRIndicatorsLoaded()
	{
		return MMRIndicatorsLoaded;
	}

	private boolean imageAvailable;
	private String imageUrl;
	private boolean conditionReport;
	private String conditionUrl;
	private String conditionGrade;
	private boolean sellerDisclosure;
	private String sellerDisclosureUrl;
	private String sellerDisclosureMediumImageURL;
	private String sellerDisclosureLargeImageURL;
	private boolean ecrImageAvailable;
	private String ecrImageCode;
	private int sblu;
	private int workOrderNumber;
	private SequenceKey runNumber;
	private int laneNumber;
	private SaleKey saleKey;
	private int saleYear;
	private int year;
	private String make;
	private String model;
	private String vin;
	private String color;
	private VehicleOption engine;
	private VehicleOption transmission;
	private String mileage;
	private String interiorType;
	private String interiorColor;
	private String status;
	private String certification;
	private String groupCode;
	// Starts empty rather than null, so the comparator and getUniqueKey can work on instances
	// whose auction id was never set.
	private String auctionId = "";
	private String auctionName;
	private int affiliateSblu;
	private int affiliateWorkOrder;
	private boolean asIs;
	private AuctionConsignor actualConsignor;
	private String subSeries;
	private String fordCategory;
	private DealerNumber dealerId;
	private String bodyStyle;
	private VehicleOption fourByFour;
	private VehicleOption airCond;
	private VehicleOption powerSteer;
	private VehicleOption powerBreak;
	private VehicleOption electricWindow;
	private VehicleOption radio;
	private String announcement;
	private AuctionSale sale = null;
	private VehicleGroup vehGrp;
	private String windowStickerUrl;
	private int adjustedMMR;
	private int MMRIndicators;
	private boolean adjustedByColor;
	private boolean adjustedByMileage;
	private boolean adjustedByGrade;
	// Set only by setMMRIndicators and never reset, so it tells whether an indicator value was
	// ever supplied, which the stored int alone cannot show when that value is zero.
	private boolean MMRIndicatorsLoaded;
	private String vehicleHistoryReportUrl;
	private String vehicleHistoryReportType;
	private boolean showVehicleHistoryReportDirectly;
	private Double claimAmount;
	private String brand;
	private String vehicleTypeCode;
	private boolean eligibleForCarfax;
	private boolean sellerPaidCarfax;
	private boolean eligibleForAutocheck;
	private String autocheckUrl;
	private String vehiclePowerSearchUrl;
	private boolean offsite;
	private boolean isWellKnownOffsiteLocationCode;
	private String offsiteImageURL;
	private String offsiteDamageEstimateURL;
	private String offsiteCity;
	private String offsiteState;
	private String offsiteLocationName;
	private String offsiteLocationCode;
	private String offsiteStreetAddress1;
	private String offsiteStreetAddress2;
	private String offsiteZipCode;
	private String offsiteCountryCode;
	private String offsitePickupLocation;
	private String offsitePhone;
	private String offsiteFax;
	private String pickupLocation;
	private String largeImageURL;
	private String mediumImageURL;
	private boolean specialtyVehicle;
	private boolean isUSMainlandState;
	private long mid;
	private String stdColor;
	private String mmrPopupUrl;
	private ContentProvider contentProvider;
	private ZonedDateTime contentUpdatedOn;
	private ZonedDateTime sonarUpdatedAt;
	private CMCKey cmcKey;
	private int sonarCMC;
	private int vhsCMC;
	private int wsCMC;
	private int vawsCMC;
	private String evBatteryHealth;

	// Following static arrays need to be sorted for Arrays.binarySearch()
	// They hold the MMR indicators that signal the MMR value was adjusted by
	// the given category.
	private final static int[] mmrColorIndicatorValues = { 2, 4, 5, 7 };
	private final static int[] mmrGradeIndicatorValues = { 3, 5, 6, 7 };
	private final static int[] mmrMileageIndicatorValues = { 1, 4, 5, 6 };

}
