/*
 * Holds the block client's feature switches, bid increments, announcements and last lane number on
 * top of Config. It reads a bundled block.properties resource, then the copy in the home directory
 * that BlockSetup supplies. Setters that store a property raise the modified flag, and save writes
 * the home-directory file only when it is set.
 */
package com.seldabex.simulcast.block;

import com.seldabex.simulcast.utilities.Config;
import com.seldabex.simulcast.utilities.ResourceLoader;

import java.io.File;
import java.io.IOException;

public class BlockProperties extends Config
{
	private static final String BLOCK_PROPERTIES_FILENAME = "block.properties";

	private BlockSetup setup;
	/**
	 * Cleared only in the constructor, so once any setter runs every later save writes the file.
	 */
	private boolean modified;
	/**
	 * Kept only in memory: its setter never touches the properties, so save does not persist it
	 * and each new instance starts at true.
	 */
	private boolean confirmProxyCancellation = true;


	public BlockProperties(Config config)
	{
		this(new BlockSetup(config));
	}


	public BlockProperties(BlockSetup aSetup)
	{
		super();
		setup = aSetup;
		// The bundled resource is loaded first and the home-directory file second, so the file is
		// read after the defaults.
		load(ResourceLoader.getResourceAsStream(BLOCK_PROPERTIES_FILENAME));
		File blockFile = setup.getFile(BLOCK_PROPERTIES_FILENAME);
        if (load(blockFile)) {
            log.info("Custom block properties loaded successfully.");
        } else {
        	log.info("No custom block properties were loaded.");
        }

		// Nothing is modified yet.
		modified = false;
	}


	public int[] getBidIncrements()
	{
		// If the bid incremesnts are defined in the properties file
		// let's use them.

		int[] result;
		try
		{
			// A NumberFormatException while parsing discards every entry and falls back to the
			// twelve built-in increments, 5 through 5000.
			result = getInts("bid-increment", 1);
		}
		catch (NumberFormatException nfe)
		{
			// If something goes wrong with using any defined bid increments, return the defaults
			result = new int[] {  5,	10,	 25,  50, 100, 200,
								250, 500, 1000, 1500,2500,5000 };
		}
		return result;
	}


	public boolean isAuctioneerView()
	{
		return getBoolean("auctioneer-view.enabled", false);
	}


	public boolean isConfirmOnlineBids()
	{
		return getBoolean("confirm-online-bids.enabled", false);
	}


	public void setConfirmOnlineBids(boolean b)
	{
		modified = true;
		setProperty("confirm-online-bids.enabled", b);
	}

	public boolean isConfirmProxyBidCancellation()
	{
		return confirmProxyCancellation;
	}

	public void setConfirmProxyBidCancellation(boolean value)
	{
		confirmProxyCancellation = value;
	}


	public boolean isAutomaticallyAcceptOnlineBidsEnabled()
	{
		// If the override property is present, let's respect that over all else.
		Boolean val = setup.overrideAutoAcceptOnlineBids();
		// The override wins whenever it is true or false; for example, an override of " FALSE "
		// returns false even if the file enables the switch.
		if (val != null)
		{
			return val;
		}

		// If the override property is not present, let's use the one in block.properties
		return getBoolean("accept-online-bids-automatically.enabled", false);
	}


	public void setAutomaticallyAcceptOnlineBids(boolean b)
	{
		modified = true;
		setProperty("accept-online-bids-automatically.enabled", b);
	}


	public boolean isAutomaticallyEnableSimulcastEnabled()
	{
		return getBoolean("enable-simulcast-automatically.enabled", false);
	}


	public void setAutomaticallyEnableSimulcast(boolean b)
	{
		modified = true;
		setProperty("enable-simulcast-automatically.enabled", b);
	}


	public boolean isAutomaticallyLaunchBidDisplayEnabled()
	{
		return getBoolean("launch-bid-display-automatically.enabled", false);
	}


	public void setAutomaticallyLaunchBidDisplay(boolean b)
	{
		modified = true;
		setProperty("launch-bid-display-automatically.enabled", b);
	}


	public void setLastActualLaneNumber(String actualLaneNumber)
	{
		modified = true;
		setProperty("last-actual-lane-number", actualLaneNumber);
	}


	public String getLastActualLaneNumber()
	{
		return getProperty("last-actual-lane-number", "");
	}


	public String[] getAllAnnouncements()
	{
		String[] standardAnnouncements = getStrings("announcement.standard", 1);

		String[] customAnnouncements = getStrings("announcement", 1);
		// Without custom entries the standard array is returned itself, with no copy.
		if (customAnnouncements.length == 0)
		{
			return standardAnnouncements;
		}

		// Standard entries come first, then custom: 2 standard and 3 custom give 5 slots, with the
		// custom ones at indices 2 to 4.
		String[] allAnnouncements = new String[standardAnnouncements.length + customAnnouncements.length];

		// Add the standard announcements.
		System.arraycopy(standardAnnouncements, 0,
                 allAnnouncements, 0,
                 standardAnnouncements.length);

		// Add the custom announcements.
		System.arraycopy(customAnnouncements, 0,
                 allAnnouncements, standardAnnouncements.length,
                 customAnnouncements.length);

		return allAnnouncements;
	}


	public boolean isResizeEnabled()
	{
		return getBoolean("block.client.resize.enabled", false);
	}


	public void save() throws IOException
	{
		if (modified)
		{
			// Writes to the home-directory file, never to the bundled resource, and leaves the
			// flag set.
			super.save(setup.getFile(BLOCK_PROPERTIES_FILENAME));
		}
	}
}
