package com.seldabex.simulcast.swing;

/**
 * This interface is for JFormattedText classes that give up
 * the format pattern they're using.
 * 
 */
public interface Formatted {
	/**
	 * Lets callers read back or replace the pattern the field formats with.
	 */
	public void setFormatPattern(String pattern);
	public String getFormatPattern();
}
