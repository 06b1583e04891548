/*
 * Looks up data strings for a UIContext, by one key or by several.
 */
package com.seldabex.simulcast.swing;

public interface ModelAdapter {

	public String[] getData(UIContext context, String[] keys);
	
	public String getData(UIContext context, String key);
	
}
