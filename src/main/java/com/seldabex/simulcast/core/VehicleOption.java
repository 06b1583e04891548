/*
 * Holds one vehicle option as four strings plus an option type, and hands out copies through
 * clone. The type, display code, actual code and description start as empty strings. Each of their
 * setters passes its argument through Utility.ensureNotNull before storing it. The option type
 * starts at Constants.STANDARD_OPTION, and the class overrides the doValidate hook from
 * BusinessObject.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.utilities.Constants;
import com.seldabex.simulcast.utilities.Utility;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VehicleOption extends BusinessObject implements Cloneable {
	private static final long serialVersionUID = 101L;
	private static Log log = LogFactory.getLog(VehicleOption.class);

	/**
	 * Code strings for option categories; nothing in this class compares type against them, so
	 * setType accepts any string.
	 */
	public static String TYPE_AIR_BAG = "AB";
	public static String TYPE_AIR_CONDITION = "AC";
	public static String TYPE_BRAKE = "BRK";
	public static String TYPE_CAL_EMISSIONS = "CAL";
	public static String TYPE_CRUISE_CONTROL = "CC";
	public static String TYPE_ENGINE = "ENG";
	public static String TYPE_INTERIOR = "INT";
	public static String TYPE_POWER_LOCKS = "LCK";
	public static String TYPE_RADIO = "R";
	public static String TYPE_TOP = "ROOF";
	public static String TYPE_POWER_SEATS = "SEAT";
	public static String TYPE_POWER_STEERING = "STR";
	public static String TYPE_TILT_STEERING = "TILT";
	public static String TYPE_TRANSMISSION = "TRAN";
	public static String TYPE_POWER_WINDOWS = "WIN";
	public static String TYPE_4_X_4 = "4X4";
	
	private String type = "";
	private String displayCode = "";
	private String actualCode = "";
	private String description = "";
	private String optionType = Constants.STANDARD_OPTION;
	

	// =================================
	// public methods
	// =================================
	public VehicleOption clone() {
		VehicleOption result = null;
		try {
			result = (VehicleOption) super.clone();
		}
		catch (CloneNotSupportedException e) {
			// If cloning is refused, the caller still gets a non-null object, but it is a fresh
			// default instance with empty strings and the standard option type, not a copy of this
			// one's values.
			log.error("Unable to clone VehicleOption");
			result = new VehicleOption();
		}
		return result;
	}

	public String getType() {
		return type;
	}
	public void setType(String aType) {
		type = Utility.ensureNotNull(aType);
	}

	public String getDisplayCode() {
		return displayCode;
	}
	public void setDisplayCode(String aDisplayCode) {
		displayCode = Utility.ensureNotNull(aDisplayCode);
	}

	public String getActualCode() {
		return actualCode;
	}
	public void setActualCode(String aActualCode) {
		actualCode = Utility.ensureNotNull(aActualCode);
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String aDescription) {
		description = Utility.ensureNotNull(aDescription);
	}
	
	public String getOptionType() {
		return optionType;
	}
	public void setOptionType(String aOptionType) {
		// Unlike the other setters, this stores its argument directly, so a null argument stays
		// null.
		optionType = aOptionType;
	}


	// =================================
	// protected & private methods
	// =================================
	@Override
	protected DataError doValidate() {
		return null;
	}
}
