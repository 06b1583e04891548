/*
 * Holds a raw phone number string and splits it lazily into area code, prefix and suffix the first
 * time any part is requested. normalize runs once, guarded by a flag. Dashed input is split on the
 * dashes, and other input is split by its length. The int getters parse each part with a default
 * of 0, while toString and formatNumber return "N/A" when no area code was found.
 */
package com.seldabex.simulcast.utilities;

import java.util.StringTokenizer;

import javax.swing.text.MaskFormatter;

/**
 *
 * PhoneNumber
 * phone number parsing
 *
 */
public class PhoneNumber {
	private String raw;
	private String areaCode; // null at init
	private String prefix;	 // null at init
	private String suffix;	 // null at init
	/**
	 * Set before parsing starts, so empty or unparseable input is never parsed again.
	 */
	private boolean normalized;
	
	public PhoneNumber(long num) {
		this(Long.toString(num));
	}
	
	public PhoneNumber(String rawNumber) {
		raw = rawNumber;
	}
	
	public int getAreaCode() {
		return NumberParser.getInt(getAreaCodeString(), 0);
	}
	public String getAreaCodeString() {
		normalize();
		return areaCode;
	}
	public int getPrefix() {
		return NumberParser.getInt(getPrefixString(), 0);
	}
	public String getPrefixString() {
		normalize();
		return prefix;
	}
	public int getSuffix() {
		return NumberParser.getInt(getSuffixString(), 0);
	}
	public String getSuffixString() {
		normalize();
		return suffix;
	}
	
	@Override
	public String toString() {
	
		if(getAreaCodeString() == null) return "N/A";
		return getAreaCodeString() + "-" + getPrefixString() + "-" + getSuffixString();
	}
	
	public String formatNumber(String phoneMask){
//	Mask possible values for phoneMask are:
//	###-###-####
//	(###)###-####
//	###-#### x#####
//	(###)###-#### x#####


		phoneMask = phoneMask.replace('x','#');

		if(getAreaCodeString() == null) return "N/A";
		
		try{
		
			String digits = getAreaCodeString() + getPrefixString() + getSuffixString();
	
			MaskFormatter maskFormatter = new MaskFormatter(phoneMask);
			// The value holds digits only, so "5551234567" with mask "(###)###-####" gives
			// "(555)123-4567". If the digits don't fit the mask, the catch falls back to the
			// dashed form.
			maskFormatter.setValueContainsLiteralCharacters(false);
	
			return maskFormatter.valueToString(digits);
		}catch (Exception ex) {
			return toString();
		}
	}

	private void normalize() {
		
		if (!normalized) {
			normalized = true;
			if (Strings.isEmpty(raw)){
				return;
			}
	
			if (raw.indexOf('-') >= 0){
				parseNumberWithDashes();
			}else{
				// "5551234567" gives 555, 123 and 4567. An 8-digit string matches neither branch
				// and leaves every part null.
				if (raw.length() >= 9) {
					areaCode = raw.substring(0, 3);
					prefix = raw.substring(3, 6);
					suffix = Strings.padLeft(raw.substring(6), '0', 4);
				} else if (7 == raw.length()) { 
					prefix = raw.substring(0, 3);
					suffix = raw.substring(3);
				}
			}						
		}
	}

	private void parseNumberWithDashes() {
		StringTokenizer strtok = new StringTokenizer(raw,"-");
		// Three or more tokens make the first one the area code. "123-4567" sets only prefix and
		// suffix, and any tokens after the third are ignored.
		if(strtok.countTokens() > 2){
			this.areaCode = strtok.nextToken();
		}
		if (strtok.hasMoreTokens()){
			this.prefix = strtok.nextToken();
		}
		if (strtok.hasMoreTokens()){
			this.suffix = Strings.padLeft(strtok.nextToken(), '0', 4);
		}
	}

	public static String toString(String num) {
		return new PhoneNumber(num).toString();
	}
}
