package com.seldabex.simulcast.swing;

import com.seldabex.simulcast.client.Client;
import com.seldabex.simulcast.lang.BasicContext;

import java.awt.Component;
import java.util.Locale;

/**
 * Interface allows components access to the state of the GUI. The UI Context is
 * passed to UIAction objects.
 */
public interface UIContext extends BasicContext {

	/**
	 * Gets the user locale
	 * 
	 * @return The user locale
	 */
	public Locale getUserLocale();

	/**
	 * Gets the auction locale
	 * 
	 * @return The auction locale
	 */
	public Locale getAuctionLocale();

	/**
	 * Gets a client component
	 * 
	 * @param name The component name
	 * 
	 * @return The component
	 */
	public Component findComponent(String name);

	/**
	 * Gets a client instance
	 * 
	 * @return The client
	 */
	public Client getClient();

	/**
	 * Gets a resource in the default locale
	 * 
	 * @param name The resource name
	 * 
	 * @return The resource
	 */
	public String getResource(String name);

	/**
	 * Gets a resource in the default locale
	 * 
	 * @param name The resource name
	 * @param params The resource parameters
	 * 
	 * @return The resource
	 */
	public String getResource(String name, Object[] params);
}
