/*
 * Reads applet parameters that hold comma-separated lists and turns the item at a given index into
 * a string, number, boolean, URL, color or locale. Each typed getter goes through
 * getParameter(key, index), which throws a RuntimeException when the parameter is missing, has too
 * few items, or the item is empty. The locale getter catches that and falls back to Locale.US, and
 * the URL getter returns null on any failure. The number and color getters let their errors
 * propagate.
 */
package com.seldabex.simulcast.swing;

import com.seldabex.simulcast.utilities.Strings;

import java.awt.Color;
import java.awt.SystemColor;
import java.net.URL;
import java.util.Locale;

import javax.swing.JApplet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ParamApplet extends JApplet {
	protected Log log = LogFactory.getLog(getClass());

    /**
     * Suppresses the deprecation warnings from the Locale constructors used below.
     */
    @SuppressWarnings("deprecation")
	public Locale getLocaleParam(String key, int index) {
        String locale;
        try {
            // A missing or empty item is treated as absent, so the default locale is used rather
            // than an exception.
            locale = getParameter(key, index);
        } catch (RuntimeException absent) {
            locale = null;
        }
        if (!Strings.isEmpty(locale)) {
            // Splits on hyphen or underscore, so "en-GB" and "en_GB" both give language en and
            // country GB, and a third part becomes the variant. Four or more parts log a warning
            // and fall through to the default.
            String[] parts = locale.split("[-_]");
            switch (parts.length) {
            case 1: return new Locale(parts[0]);
            case 2: return new Locale(parts[0], parts[1]);
            case 3: return new Locale(parts[0], parts[1], parts[2]);
            default:
            	log.warn("Invalid locale specified in applet parameters");
            }
        }
        return Locale.US; // Default
    }
	
	public String getParameter(String key, int index) {
		String param = getParameter(key);
		if (param != null) {
			// Whitespace around each comma is dropped, so "red , blue" at index 1 gives "blue".
			// Spaces before the first item or after the last are kept.
			String[] params = param.split("\\s*,\\s*");
			if (params.length > index && !Strings.isEmpty(params[index])) {
				return params[index];
			}
		}
		// Reached when the key is missing, the index is past the last item, or the item is empty.
		throw new RuntimeException("Could not parse applet parameter " + key +
				" at index " + index);
	}
	
    public double getDoubleParameter(String key, int index) {
        String val = getParameter(key, index);
        try {
            // A NumberFormatException is wrapped in an unchecked RuntimeException, with the
            // original as its cause.
            return Double.parseDouble(val);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public int getIntegerParameter(String key, int index) {
        String val = getParameter(key, index);
        try {
            return Integer.parseInt(val);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public boolean getBooleanParameter(String key, int index) {
        String val = getParameter(key, index);
        try {
            // Yields true only for "true", ignoring case. Any other item gives false.
            return Boolean.valueOf(val);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public URL getUrlParameter(String key, int index) {
        String val = getParameter(key, index);
        try {
            // Relative values resolve against the page's document base, so "img/a.png" sits beside
            // the page. A malformed value returns null, which callers must check.
            return new URL(getDocumentBase(), val);
        } catch (Exception ex) {
            return null;
        }
    }

	public Color getColorParameter(String key, int index) {
		String name = getParameter(key, index);
        // Names are matched ignoring case, first against the AWT Color constants and then against
        // SystemColor names.
        if ("red".equalsIgnoreCase(name))      return Color.red;
        if ("white".equalsIgnoreCase(name))    return Color.white;
        if ("lightGray".equalsIgnoreCase(name)) return Color.lightGray;
        if ("gray".equalsIgnoreCase(name))     return Color.gray;
        if ("darkGray".equalsIgnoreCase(name)) return Color.darkGray;
        if ("black".equalsIgnoreCase(name))    return Color.black;
        if ("pink".equalsIgnoreCase(name))     return Color.pink;
        if ("orange".equalsIgnoreCase(name))   return Color.orange;
        if ("yellow".equalsIgnoreCase(name))   return Color.yellow;
        if ("green".equalsIgnoreCase(name))    return Color.green;
        if ("magenta".equalsIgnoreCase(name))  return Color.magenta;
        if ("cyan".equalsIgnoreCase(name))     return Color.cyan;
        if ("blue".equalsIgnoreCase(name))     return Color.blue;
        if ("desktop".equalsIgnoreCase(name)) return SystemColor.desktop;
        if ("activeCaption".equalsIgnoreCase(name)) return SystemColor.activeCaption;
        if ("activeCaptionText".equalsIgnoreCase(name)) return SystemColor.activeCaptionText;
        if ("activeCaptionBorder".equalsIgnoreCase(name)) return SystemColor.activeCaptionBorder;
        if ("inactiveCaption".equalsIgnoreCase(name)) return SystemColor.inactiveCaption;
        if ("inactiveCaptionText".equalsIgnoreCase(name)) return SystemColor.inactiveCaptionText;
        if ("inactiveCaptionBorder".equalsIgnoreCase(name)) return SystemColor.inactiveCaptionBorder;
        if ("window".equalsIgnoreCase(name)) return SystemColor.window;
        if ("windowBorder".equalsIgnoreCase(name)) return SystemColor.windowBorder;
        if ("windowText".equalsIgnoreCase(name)) return SystemColor.windowText;
        if ("menu".equalsIgnoreCase(name)) return SystemColor.menu;
        if ("menuText".equalsIgnoreCase(name)) return SystemColor.menuText;
        if ("text".equalsIgnoreCase(name)) return SystemColor.text;
        if ("textText".equalsIgnoreCase(name)) return SystemColor.textText;
        if ("textHighlight".equalsIgnoreCase(name)) return SystemColor.textHighlight;
        if ("textHighlightText".equalsIgnoreCase(name)) return SystemColor.textHighlightText;
        if ("textInactiveText".equalsIgnoreCase(name)) return SystemColor.textInactiveText;
        if ("control".equalsIgnoreCase(name)) return SystemColor.control;
        if ("controlText".equalsIgnoreCase(name)) return SystemColor.controlText;
        if ("controlHighlight".equalsIgnoreCase(name)) return SystemColor.controlHighlight;
        if ("controlLtHighlight".equalsIgnoreCase(name)) return SystemColor.controlLtHighlight;
        if ("controlShadow".equalsIgnoreCase(name)) return SystemColor.controlShadow;
        if ("controlDkShadow".equalsIgnoreCase(name)) return SystemColor.controlDkShadow;
        if ("scrollbar".equalsIgnoreCase(name)) return SystemColor.scrollbar;
        if ("info".equalsIgnoreCase(name)) return SystemColor.info;
        if ("infoText".equalsIgnoreCase(name)) return SystemColor.infoText;
		
		// Anything else is parsed as a number. "#FF8000" or "0xFF8000" gives red 255, green 128,
		// blue 0, and a non-numeric name throws NumberFormatException.
		return Color.decode(name);
	}
	
}
