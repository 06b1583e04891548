/*
 * Turns a facility's name, address and phone details into display lines, built once in the
 * constructor and then read one at a time with hasNext and next. Labels and the fallback name come
 * from the META-INF/Facility bundle for the given locale. Phone and fax numbers are formatted by
 * the default-locale SimulcastFormat. Lines follow a fixed order: name, street lines, city line,
 * phone, fax.
 */
package com.seldabex.simulcast.text;

import com.seldabex.simulcast.lang.Address;
import com.seldabex.simulcast.lang.Facility;
import com.seldabex.simulcast.utilities.ResourceUtils;
import com.seldabex.simulcast.utilities.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class FacilityFormat {
	private int index;
	private List<String> contactList;

	public FacilityFormat(Locale locale, Facility facility) {
		SimulcastFormat sf = SimulcastFormat.getInstance();
		index = 0;
		contactList = new ArrayList<String>();
		ResourceBundle bundle = ResourceUtils.loadBundle("META-INF/Facility", locale);
		Address address = facility.getAddress();
		// The name line is always present; a missing name becomes the bundle's not.available text.
		if(!Strings.isEmpty(facility.getName())) {
			contactList.add(facility.getName());
		} else {
            contactList.add(bundle.getString("not.available"));
		}
		if(!Strings.isEmpty(address.getAddress())) {
			contactList.add(address.getAddress());
		}
		if(!Strings.isEmpty(address.getAddress2())) {
			contactList.add(address.getAddress2());
		}
		// Added unconditionally, so this line is an empty string when city, state and zip are all
		// empty.
		contactList.add(getCityStateAndZipCode(address));
		if(!Strings.isEmpty(facility.getPhone())) {
			contactList.add(bundle.getString("phone.label") + " " + sf.Phone(facility.getPhone()));
		}
		if(!Strings.isEmpty(facility.getFax())) {
			contactList.add(bundle.getString("fax.label") + " " + sf.Phone(facility.getFax()));
		}
	}


	/**
	 * Returns an empty string rather than throwing once the lines run out; index never resets, so
	 * each instance is read through once.
	 */
	public String next(){
		if(index < contactList.size())
			return contactList.get(index++);
		return "";
	}
	
	public boolean hasNext(){
		return index < contactList.size();
	}
	
	// ======================================================
	// PRIVATE
	// ======================================================

	private String getCityStateAndZipCode(Address address){
		String city = address.getCity();
		String state = address.getState();
		String zipCode = address.getZipCode();
		StringBuilder cityStateZipCode = new StringBuilder();
		
		// Each appender picks its separator by what follows: city, state and zip "Springfield",
		// "IL", "62701" give "Springfield, IL 62701", and without the state "Springfield 62701".
		appendCity(city, state, zipCode, cityStateZipCode);
		appendState(state, zipCode, cityStateZipCode);
		appendZipCode(zipCode, cityStateZipCode);
		
		return cityStateZipCode.toString();
	}
	
	private void appendCity(String city, String state, String zipCode, StringBuilder cityStateZipCode) {
		if(!Strings.isEmpty(city)){
			cityStateZipCode.append(city);
			
			if(!Strings.isEmpty(state)){
				cityStateZipCode.append(", ");
			}else if(!Strings.isEmpty(zipCode)){
				cityStateZipCode.append(" ");
			}
		}

	}
	
	private void appendState(String state, String zipCode, StringBuilder cityStateZipCode) {
		if(!Strings.isEmpty(state)){
			cityStateZipCode.append(state);
			
			if(!Strings.isEmpty(zipCode)){
				cityStateZipCode.append(" ");
			}
		}
	}
	
	private void appendZipCode(String zipCode, StringBuilder cityStateZipCode) {
		if(!Strings.isEmpty(zipCode)){
			cityStateZipCode.append(zipCode);
		}
	}
}
