package com.seldabex.simulcast.utilities;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The application's "now" and time zone.
 */
public final class SystemDate
{
    private SystemDate()
    {
    }

    public static Date get()
    {
        return new Date();
    }

    public static TimeZone getTimeZone()
    {
        return TimeZone.getDefault();
    }

    /**
     * Sets the time of the calendar to 00:00:00.000.
     */
    public static Calendar resetTimePortion(Calendar cal)
    {
        // HOUR_OF_DAY rather than HOUR, so the result is midnight whatever the AM/PM field held.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // The same calendar is changed and returned; no copy is made.
        return cal;
    }
}
