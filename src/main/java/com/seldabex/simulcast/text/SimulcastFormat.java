/*
 * Locale-bound formatting helpers for dates, times, currency, phone numbers, zip codes and
 * fixed-width text columns, with one cached instance per locale from getInstance. Date and time
 * patterns are looked up by style in the META-INF/DateFormats bundle and applied in the time zone
 * from SystemDate. Currency output uses this instance's locale for layout and another locale for
 * the currency itself. The capitalized methods wrap these formatters and return an empty string
 * for null input.
 */
package com.seldabex.simulcast.text;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.seldabex.simulcast.lang.Facility;
import com.seldabex.simulcast.utilities.ResourceUtils;
import com.seldabex.simulcast.utilities.Strings;
import com.seldabex.simulcast.utilities.SystemDate;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <p>A string formatting utility for table columns, etc. One instance is kept per locale.
 */

public class SimulcastFormat {
	/**
	 * Style codes accepted by the date and time methods; findKey maps each one to a bundle key and
	 * rejects any other int.
	 */
	public static final int SHORT = 0;
	public static final int LONG = 1;
	public static final int FULL = 2;
	public static final int BRIEF = 3;
	
	private static final Map<Locale, SimulcastFormat> instances = new HashMap<Locale, SimulcastFormat>();

	private Locale locale;
	private NumberFormat nfInt;
	
	public static SimulcastFormat getInstance() {
		return getInstance(Locale.getDefault());
	}

	/**
	 * A null locale falls back to US; each distinct locale gets its own instance, created on first
	 * request and reused afterwards.
	 */
	public static SimulcastFormat getInstance(Locale userLocale) {
		if(userLocale == null) {
			userLocale = Locale.US;
		}

		SimulcastFormat instance = instances.get(userLocale);
		if(instance == null) {
			instance = new SimulcastFormat(userLocale);
			instances.put(userLocale, instance);
		}
		
		return instance;
	}

	private SimulcastFormat(Locale userLocale) {
		this.locale = userLocale;
        // Integer formatter for the Int methods: no fraction digits and no grouping separators, so
        // 12345 prints as 12345 rather than 12,345.
        nfInt = NumberFormat.getInstance(userLocale);
        nfInt.setMaximumFractionDigits(0);
        nfInt.setGroupingUsed(false);
        nfInt.setMinimumFractionDigits(0);
	}


	public String formatDate(Date d, int style) {
		SimpleDateFormat df = new SimpleDateFormat(getPattern(findKey(style, true), locale), locale);
		df.setTimeZone(SystemDate.getTimeZone());
		return df.format(d);
	}
	
	public String formatTime(Date d, int style) {
		SimpleDateFormat df = new SimpleDateFormat(getPattern(findKey(style, false), locale), locale);
		df.setTimeZone(SystemDate.getTimeZone());
		return df.format(d);
	}

	public String formatDateTime(Date d, int dateStyle, int timeStyle) {
		// The date-time bundle entry is a MessageFormat template whose arguments 0 and 1 receive
		// the date and time patterns; the merged text then becomes a single SimpleDateFormat
		// pattern.
		MessageFormat mf = new MessageFormat(getPattern("date-time", locale));
		String datePattern = getPattern(findKey(dateStyle, true), locale);
		String timePattern = getPattern(findKey(timeStyle, false), locale);
		String pattern = mf.format(new Object[] { datePattern, timePattern });
		SimpleDateFormat df = new SimpleDateFormat(pattern, locale);
		df.setTimeZone(SystemDate.getTimeZone());
		return df.format(d);
	}

	public String formatCurrency(BigDecimal amount, Locale auctLocale) {
        if(amount == null) {
            return null;
        }

        // Layout and symbols follow this instance's locale and the currency follows auctLocale's
        // country. Zero fraction digits rounds to whole units. Currency.getInstance throws
        // IllegalArgumentException for a locale without a supported country.
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        format.setCurrency(Currency.getInstance(auctLocale));
        format.setMaximumFractionDigits(0);

		return format.format(amount);
    }

	public String formatCurrency(double amount, Locale auctLocale) {
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        format.setCurrency(Currency.getInstance(auctLocale));
        format.setMaximumFractionDigits(0);

		return format.format(amount);
    }

	public String formatCurrency(long amount, Locale auctLocale) {
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        format.setCurrency(Currency.getInstance(auctLocale));
        format.setMaximumFractionDigits(0);

		return format.format(amount);
    }

	public String formatAddress(String address1, String address2) {
		// Joins with ", " only when address2 has content; otherwise address1 is returned as is.
		return !Strings.isEmpty(address2) ? (address1 + ", " + address2) : address1;
	}

	// ======================================================
	// private methods
	// ======================================================

	private static String findKey(int style, boolean date) {
        // Unknown style values throw IllegalArgumentException, which the date and time wrappers
        // pass on to their callers.
        switch(style) {
            case SHORT:
				return date ? "date-short" : "time-short";
			case LONG:
				return date ? "date-long" : "time-long";
			case FULL:
				return date ? "date-full" : "time-full";
			case BRIEF:
				return date ? "date-brief" : "time-brief";
			default:
		        throw new IllegalArgumentException("invalid style specified");
        }
    }

	private static String getPattern(String key, Locale locale) {
		// The bundle is loaded on each call, and getString throws MissingResourceException when
		// the key is absent.
		return ResourceUtils.loadBundle("META-INF/DateFormats", locale).getString(key);
	}

    // ======================================================
    // java compatible methods
    // ======================================================

    public String Phone(String number) {
        Phonenumber.PhoneNumber parsedNumber = new Phonenumber.PhoneNumber();

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            // Numbers without a country code are read as US numbers. The result is in
            // international form, starting with a calling code such as +1. Unparsable input yields
            // an empty string.
            parsedNumber = phoneUtil.parse(number, "US");
        } catch (NumberParseException npe) {
            return "";
        }

        return phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }

    public String Zip(String zip) {
        String formated;

        if (null == zip) {
            formated = "";
        } else if (9 == zip.length()) {
            formated = zip.substring(0, 5) + "-" + zip.substring(5, 9);
        } else {
            formated = zip;
        }

        return formated;
    }

    public String FullDate(Date date) {
        return null != date ? formatDate(date, FULL) : "";
    }

    public String LongDate(Date date) {
        return null != date ? formatDate(date, LONG) : "";
    }

    public String ShortDate(Date date) {
        return null != date ? formatDate(date, SHORT) : "";
    }
    
    public String BriefDate(Date date) {
        return null != date ? formatDate(date, BRIEF) : "";
    }
    
	public String FullTime(Date date) {
        return null != date ? formatTime(date, FULL) : "";
    }

    public String LongTime(Date date) {
        return null != date ? formatTime(date, LONG) : "";
    }

    public String ShortTime(Date date) {
        return null != date ? formatTime(date, SHORT) : "";
    }

    public String BriefTime(Date date) {
        return null != date ? formatTime(date, BRIEF) : "";
    }
    
    public String Left(String str, int length) {
        // Left-aligns in a fixed width: longer text is cut to length and shorter text gets
        // trailing spaces, e.g. Left("abc", 5) gives "abc  ". Null counts as empty, and a negative
        // length makes the StringBuilder constructor throw.
        StringBuilder builder = new StringBuilder(length);
        
        if (null != str) {
            builder.append(str);
        }

        if(builder.length() > length) {
            builder.setLength(length);
        } else while(builder.length() < length) {
            builder.append(' ');
        }

        return builder.toString();
    }
    
    public String Left(BigDecimal bd, int length) {
        return null == bd ? Left("", length) : Left(bd.toString(), length);
    }

    public String Right(String str, int length) {
    	// Same width rule as Left but pads on the left, so Right("42", 4) gives "  42".
    	StringBuilder builder = new StringBuilder(length);
        
        if (null != str) {
            builder.append(str);
        }

        if(builder.length() > length) {
            builder.setLength(length);
        } else while(builder.length() < length) {
            builder.insert(0, ' ');
        }        
        
        return builder.toString();
    }
    
    public String Right(BigDecimal bd, int length) {
        return null == bd ? Right("", length) : Right(bd.toString(), length);
    }
    
    public String Center(String str, int length) {
    	StringBuilder builder = new StringBuilder(length);
        
        if (null != str) {
            builder.append(str);
        }

        // Each pass adds a leading space and then, if still short, a trailing one, so an odd
        // remainder lands on the left: Center("ab", 5) gives "  ab ".
        if(builder.length() > length) {
            builder.setLength(length);
        } else while(builder.length() < length) {
            builder.insert(0, ' ');        	
            if(builder.length() < length)
            	builder.append(' ');
        }
        
        return builder.toString();    	
    }
    
    public String Center(BigDecimal bd, int length) {
        return null == bd ? Center("", length) : Center(bd.toString(), length);
    }
    
    public String Int(long value) {
    	return nfInt.format(value);
    }
    
    public String Int(BigDecimal value) {
        // longValue drops the fraction without rounding, so 12.9 prints as 12.
        return null == value ? "" : nfInt.format(value.longValue());
    }
    
    public String Currency(long value, Locale auctLocale) {
        return formatCurrency(value, auctLocale);
    }
	
	public String Currency(BigDecimal value, Locale auctLocale) {
        // Truncates to a whole number before formatting, so 1234.99 is shown as 1234 units,
        // whereas formatCurrency(BigDecimal) rounds.
        return null == value ? "" : formatCurrency(value.longValue(), auctLocale);
    }
	
	public FacilityFormat FacilityFormat(Facility facility){
		return new FacilityFormat(locale, facility);
	}
	
	public String FormatOdometer(BigDecimal value){
		// String.format here uses the JVM default locale for the grouping separator, not this
		// instance's locale. The fraction is truncated, so 123456.7 gives 123,456 under comma
		// grouping.
		return null ==  value ? "" : String.format("%,d", value.longValue());
	}
}
