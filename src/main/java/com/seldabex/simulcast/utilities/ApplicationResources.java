package com.seldabex.simulcast.utilities;

import java.awt.Color;
import java.awt.Font;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ApplicationResources
{
	private Log log = LogFactory.getLog(getClass());
	private ResourceBundle bundle;
	private Locale locale;

	public ApplicationResources(String packageDir, Locale locale)
	{
		String environment = System.getProperty("system.environment");
		String bundleName = String.format("%s.ApplicationResources-%s", packageDir, environment);
		this.locale = locale;

		// The environment-specific bundle comes first. On any exception, or a null result, the
		// plain ApplicationResources bundle is loaded instead.
		try
		{
			bundle = ResourceUtils.loadBundle(bundleName, locale);
		}
		catch (Exception e)
		{
			// if an error occurs the just default startup
			bundleName = getDefaultApplicationResource(packageDir, locale);
		}
		finally
		{
			if (bundle == null)
			{
				bundleName = getDefaultApplicationResource(packageDir, locale);
			}
		}

		// Registers the name of the bundle actually loaded, so Swing lookups see the same keys as
		// this class.
		UIManager.getDefaults().addResourceBundle(bundleName);
	}

	private String getDefaultApplicationResource(String packageDir, Locale locale)
	{
		String bundleName;
		bundleName = String.format("%s.ApplicationResources", packageDir);
		bundle = ResourceUtils.loadBundle(bundleName, locale);
		return bundleName;
	}

	/**
	 * @return the value in the application resource, or null if the key is missing.
	 */
	public String getOptionalString(String key)
	{
		try
		{
			return bundle.getString(key);
		}
		catch (MissingResourceException mre)
		{
			return null;
		}
	}

	Locale getLocale()
	{
		return locale;
	}

	ResourceBundle getBundle()
	{
		return bundle;
	}

	/**
	 * @return the value in the application resource for an optional values
	 */
	public String getDecodeOptionalString(String key, String code)
	{
		if (code != null)
		{
			code = code.trim();
		}
		// A code containing a space counts as already decoded and is returned as is. Otherwise
		// "<key>.<code>.code" is looked up, using "default" for an empty code; for example key
		// "status" and code "A" give "status.A.code". A missing entry returns the trimmed code.
		if ((code != null) && (!(code.indexOf(" ") == -1)))
		{
			return code;
		}
		else
		{
			String cd = code;
			try
			{
				if (Strings.isEmpty(cd))
				{
					cd = "default";
				}
				return bundle.getString(key + "." + cd + ".code");
			}
			catch (MissingResourceException mre)
			{
				return code;
			}
		}
	}

	/**
	 * @return the value in the application resource
	 */
	public String getString(String key)
	{
		return bundle.getString(key);
	}

	/**
	 * @return the value in the application resource for an optional values
	 */
	public String getDecodeString(String key, String cd)
	{
		if (cd != null)
		{
			cd = cd.trim();
		}
		// Same rule as getDecodeOptionalString, except a missing entry throws
		// MissingResourceException.
		if (cd == null || (cd.indexOf(" ") == -1))
		{
			if (Strings.isEmpty(cd))
			{
				cd = "default";
			}
			return bundle.getString(key + "." + cd + ".code");
		}
		else
		{
			return cd;
		}
	}

	//  Parses the color
	public Color getColor(String var)
	{
		String value = getOptionalString(var);
		Color color = null;
		if (value != null)
		{
			value = resolve(value);
			try
			{
				// The value, after $-resolution, must be "r,g,b" with no spaces, such as
				// "255,128,0". A missing or non-numeric part is logged and yields null. Parts
				// after the third are ignored.
				StringTokenizer st = new StringTokenizer(value, ",");
				int r = Integer.parseInt(st.nextToken()),
						g = Integer.parseInt(st.nextToken()),
						b = Integer.parseInt(st.nextToken());
				color = new Color(r, g, b);
			}
			catch (Exception ex)
			{
				log.error("Error parsing color: " + value, ex);
			}
		}

		return color;
	}

	//  Parses the font
	public Font getFont(String var)
	{
		String value = getOptionalString(var);

		if (value != null)
		{
			value = resolve(value);
			// Both comma and space separate the parts, so "Dialog, BOLD, 12" works but a family
			// name containing a space does not. An unknown style stays PLAIN.
			StringTokenizer st = new StringTokenizer(value, ", ");
			try
			{
				int fontStyle = Font.PLAIN;
				String font = st.nextToken();
				String fontStyleStr = st.nextToken();
				int fontSize = Integer.parseInt(st.nextToken());
				if (fontStyleStr.equals("PLAIN"))
				{
					fontStyle = Font.PLAIN;
				}
				else if (fontStyleStr.equals("ITALIC"))
				{
					fontStyle = Font.ITALIC;
				}
				else if (fontStyleStr.equals("BOLD"))
				{
					fontStyle = Font.BOLD;
				}
				return new Font(font, fontStyle, fontSize);
			}
			catch (Exception ex)
			{
				log.error("Error parsing font: " + value, ex);
				return null;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * @return the value in the application resource
	 */
	public String getString(String key, Object arg1)
	{
		// The pattern follows MessageFormat rules: {0} is replaced, and a single quote starts
		// quoted text.
		MessageFormat mf = new MessageFormat(getString(key), locale);
		return mf.format(new Object[]{arg1});
	}

	/**
	 * @return the value in the application resource
	 */
	public String getString(String key, Object arg1, Object arg2)
	{
		MessageFormat mf = new MessageFormat(getString(key), locale);
		return mf.format(new Object[]{arg1, arg2});
	}

	/**
	 * @return the value in the application resource
	 */
	public String getString(String key, Object arg1, Object arg2, Object arg3)
	{
		MessageFormat mf = new MessageFormat(getString(key), locale);
		return mf.format(new Object[]{arg1, arg2, arg3});
	}

	/**
	 * @return the value in the application resource
	 */
	public String getString(String key, Object args[])
	{
		MessageFormat mf = new MessageFormat(getString(key), locale);
		return mf.format(args);
	}

	/**
	 * Resolves the supplied variable to its ApplicationResource value.
	 */
	public String resolve(String val)
	{
		//  If length is less than 2 characters.
		//  Impossible to resolve.
		if (val == null || val.length() < 2)
			return val;

		//  If the first character isn't a '$', then return the value.
		if (val.charAt(0) != '$')
			return val;

		// Only one level is resolved, and a missing key throws. A lone "$" is shorter than 2
		// characters and is returned unchanged.
		return getString(val.substring(1));
	}

	public String getResolvedString(String key)
	{
		return resolve(getString(key));
	}
}
