package com.seldabex.simulcast.core;

import com.seldabex.simulcast.utilities.Strings;

/**
 * An invoice of a sold run; its bean properties are read by name.
 */
public class Invoice extends BusinessObject
{
	private static final long serialVersionUID = 1L;

	private String universalKey;
	private String contactName;
	private String runNo;

	public String getUniversalKey()
	{
		return universalKey;
	}

	public void setUniversalKey(String universalKey)
	{
		this.universalKey = universalKey;
	}

	public String getContactName()
	{
		return contactName;
	}

	public void setContactName(String contactName)
	{
		this.contactName = contactName;
	}

	public String getRunNo()
	{
		return runNo;
	}

	public void setRunNo(String runNo)
	{
		this.runNo = runNo;
	}

	/**
	 * @return the run number padded with zeros to three digits
	 */
	public String getPaddedRunNo()
	{
		// Null stays null rather than becoming "000". "7" gives "007"; a run number of three or
		// more characters comes back unchanged.
		return (runNo == null) ? null : Strings.padLeft(runNo, '0', 3);
	}

	protected DataError doValidate()
	{
		// Returns no DataError: this class adds no validation of its own.
		return null;
	}
}
