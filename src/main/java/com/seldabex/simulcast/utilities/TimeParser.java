package com.seldabex.simulcast.utilities;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Parses times of day written as HHMM numbers.
 */
public final class TimeParser
{
    private TimeParser()
    {
    }

    /**
     * @return the day, in the time zone, at the HHMM start time
     */
    public static Calendar toCalendar(Date day, BigDecimal startTime, TimeZone timeZone)
    {
        // Built in the given zone, so midnight and the HHMM hour are that zone's.
        Calendar cal = Calendar.getInstance(timeZone);
        cal.setTime(day);
        // Also clears seconds and milliseconds, which the HHMM value never sets.
        SystemDate.resetTimePortion(cal);
        // Fractions are dropped by intValue. 1430 gives 14:30; 930 gives 09:30.
        int hhmm = startTime.intValue();
        cal.set(Calendar.HOUR_OF_DAY, hhmm / 100);
        cal.set(Calendar.MINUTE, hhmm % 100);
        return cal;
    }
}
