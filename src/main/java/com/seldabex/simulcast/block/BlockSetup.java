/*
 * Works out where the block client keeps its files, and prepares the shared Config and logging
 * around that folder. The constructor fixes the home directory at once, creating it on disk and
 * possibly writing a default block.home into the Config. setup() then points the vehopt path at
 * block.home, reports if the folder is missing and configures log4j.
 */
package com.seldabex.simulcast.block;

import com.seldabex.simulcast.utilities.Config;
import com.seldabex.simulcast.utilities.PropertyUtils;
import com.seldabex.simulcast.utilities.Strings;
import com.seldabex.util.pattern.NullUtils;

import java.io.File;
import java.util.Properties;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.PropertyConfigurator;

public class BlockSetup {

	public static final String BLOCK_HOME_PROPERTY = "block.home";

	public static final String LOG_PROPERTIES_FILE_CONFIG = "log.properties.file";

	private final Config config;

	private final File homeDirectory;

	public BlockSetup(Config config) {
		this.config = config;
		this.homeDirectory = initHomeDirectory(config);
	}

	public void setup() {
		overrideConfigProperties();
		initHomeDirectory();
		initLogging();
	}

	private void overrideConfigProperties() {
		String blockHome = getBlockHome(config);
		String vehoptFilename = config.getProperty("block.serial.vehopt.filename", "vehopt.ser");
		// Uses block.home, which on Linux and Mac can differ from the home directory chosen in the
		// constructor.
		config.setProperty("block.serial.vehopt", blockHome + "/" + vehoptFilename);
	}

	private static String getBlockHome(Config config) {
		// Stores the platform default in the Config when absent, so later reads see the same path.
		if (config.getProperty(BLOCK_HOME_PROPERTY) == null) {
			config.setProperty(BLOCK_HOME_PROPERTY, getBlockHomePath());
		}

		return config.getProperty(BLOCK_HOME_PROPERTY);
	}

	public static String getBlockHomePath() {
		String osName = System.getProperty("os.name");
		if (osName != null && osName.toLowerCase().contains("windows")) {
			// On Windows this resolves to a folder at the root of the current drive.
			return "/simulcast";
		} else {
			return System.getProperty("user.home") + "/simulcast";
		}
	}

	private void initLogging() {
		Properties props = new Properties();
		props.setProperty(BLOCK_HOME_PROPERTY, getHomeDirectory().getAbsolutePath());
        String logPropsFile = config.getProperty(LOG_PROPERTIES_FILE_CONFIG, "log4j.properties");
        try {
            // A false return leaves log4j as it was, while any exception here switches to console
            // logging.
            if (PropertyUtils.loadProperties(props, logPropsFile)) {
                PropertyConfigurator.configure(props);
            }
        } catch (Exception e) {
        	BasicConfigurator.configure();
        }
	}

	private static File initHomeDirectory(Config config) {
		File result;
		String osName = NullUtils.defaultIfNull(System.getProperty("os.name"), "").toLowerCase();
		// Linux and Mac ignore block.home and use user.home/simulcast; other systems use
		// block.home or its default.
		if (osName.startsWith("linux") || osName.startsWith("mac")) {
			result = new File(System.getProperty("user.home"), "simulcast");
		} else {
			result = new File(getBlockHome(config));
		}
		result.mkdirs();
		return result;
	}

	public File getHomeDirectory() {
		return homeDirectory;
	}

	public File getFile(String name) {
		return new File(getHomeDirectory(), name);
	}

	private void initHomeDirectory() {
		File homeDir = getHomeDirectory();
		if (!homeDir.exists())
		{
			System.out.println("Creating application directory: " + homeDir.getAbsolutePath());
			// The constructor already called mkdirs, so this only retries and reports.
			if (!homeDir.mkdirs())
			{
				System.err.println("Could not create application directory: " + homeDir.getAbsolutePath());
			}
		}
	}


	public Boolean overrideAutoAcceptOnlineBids()
	{
		String override = config.getProperty("accept-online-bids-automatically.override");
		// Only true or false count, in any case and with surrounding spaces; "yes" or blank
		// returns null.
		if (!Strings.isEmpty(override) &&
				("true".equalsIgnoreCase(override.trim()) ||
				"false".equalsIgnoreCase(override.trim())))
		{
			return Boolean.valueOf(override.trim());
		}

		return null;
	}

	public static boolean isWindows()
	{
		String osName = NullUtils.defaultIfNull(System.getProperty("os.name"), "").toLowerCase();
		if (osName.startsWith("windows"))
		{
			return true;
		}
		return false;
	}
}
