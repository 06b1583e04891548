package com.seldabex.simulcast.swing;

/**
 * An interface for a Component that supports applet-style
 * name/value parameters.
 *
 */
public interface GenericPropertySupport {
	/**
	 * Receives one name/value pair per call, as an applet parameter would be given.
	 */
	public void setProperty(String name, String value);
}
