package com.seldabex.simulcast.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Utilities for {@link Calendar}.
 *
 */
public class CalendarUtils
{

	/**
	 * @return true if the supplied dayOfWeek and day are in the same week.
	 *         The <code>dayOfWeek</code> is use to establish the week to be checked.
	 */
	public static boolean isDayInWeek(Date dayOfWeek, Date day)
	{
		return isDayInWeek(toCalendar(dayOfWeek), toCalendar(day));
	}

	/**
	 * @return true if the supplied dayOfWeek and day are in the same week.
	 *         The <code>dayOfWeek</code> is use to establish the week to be checked.
	 */
	public static boolean isDayInWeek(Calendar dayOfWeek, Calendar day)
	{
		// only compare between days with in the same week
		if (!fieldEquals(Calendar.WEEK_OF_YEAR, dayOfWeek, day))
		{
			return false;
		}

		// We want to calculate the start and end of the week bounds
		int rollStartDays = -((dayOfWeek.get(Calendar.DAY_OF_WEEK) - dayOfWeek.getFirstDayOfWeek() + 7) % 7);
		Calendar startOfWeek = SystemDate.resetTimePortion((Calendar) dayOfWeek.clone());
		startOfWeek.add(Calendar.DAY_OF_MONTH, rollStartDays);
		Calendar endOfWeek = (Calendar) startOfWeek.clone();
		endOfWeek.add(Calendar.WEEK_OF_YEAR, 1);
		// before() and after() are strict, so widening each bound by one second makes the start
		// midnight count.
		startOfWeek.add(Calendar.SECOND, -1);
		endOfWeek.add(Calendar.SECOND, 1);

		// does day lie within a week
		return (startOfWeek.before(day) && endOfWeek.after(day));
	}

	public static boolean dayEquals(Calendar day1, Date day2)
	{
		return dayEquals(day1, toCalendar(day2));
	}

	public static boolean dayEquals(Date day1, Date day2)
	{
		return dayEquals(toCalendar(day1), toCalendar(day2));
	}

	public static boolean dayEquals(Calendar day1, Calendar day2)
	{
		// Each calendar's fields are read in its own time zone.
		return fieldEquals(Calendar.DAY_OF_MONTH, day1, day2) &&
				fieldEquals(Calendar.MONTH, day1, day2) &&
				fieldEquals(Calendar.YEAR, day1, day2);
	}

	public static int compareDaysHoursMinutes(Date time1, Date time2)
	{
		return compareDaysHoursMinutes(toCalendar(time1), toCalendar(time2));
	}

	public static int compareDaysHoursMinutes(Calendar cal1, Calendar cal2)
	{
		int res;

		res = compareField(Calendar.YEAR, cal1, cal2);
		if (res != 0) return res;

		res = compareField(Calendar.MONTH, cal1, cal2);
		if (res != 0) return res;

		res = compareField(Calendar.DAY_OF_MONTH, cal1, cal2);
		if (res != 0) return res;

		res = compareField(Calendar.HOUR_OF_DAY, cal1, cal2);
		if (res != 0) return res;

		res = compareField(Calendar.MINUTE, cal1, cal2);
		if (res != 0) return res;

		// Seconds and milliseconds are ignored, so two times within the same minute compare equal.
		return res;
	}

	private static int compareField(int field, Calendar cal1, Calendar cal2)
	{
		// The sign gives the order. Field values are small, so the subtraction cannot overflow.
		return cal1.get(field) - cal2.get(field);
	}

	/**
	 * Creates a new Calendar with date portion set to today.
	 */
	public static Calendar newTimeCalendar(int hour, int mins, int seconds, int millis)
	{
		// The date is the current day in the SystemDate time zone.
		Calendar cal = getCalendar();
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, mins);
		cal.set(Calendar.SECOND, seconds);
		cal.set(Calendar.MILLISECOND, millis);
		return cal;
	}

	/**
	 * Creates a new Calendar with the date portion set to the supplied date.
	 */
	public static Calendar newDateCalendar(int month, int day, int year)
	{
		Calendar cal = getCalendar();
		// month is 1-based while Calendar.MONTH is 0-based, so month 3 is March. The time of day
		// stays at the current time.
		cal.set(Calendar.MONTH, month - 1);
		cal.set(Calendar.DAY_OF_MONTH, day);
		cal.set(Calendar.YEAR, year);
		return cal;
	}

	public static Date newDate(int month, int day, int year)
	{
		return newDateCalendar(month, day, year).getTime();
	}

	public static void copyFrom(Date src, Calendar target, int[] fields)
	{
		Calendar from = toCalendar(src);
		for (int field : fields)
		{
			target.set(field, from.get(field));
		}
	}

	public static boolean isToday(Date date)
	{
		return isToday(toCalendar(date));
	}

	public static boolean isToday(Calendar cal)
	{
		Calendar calendar = getCalendar();

		return dayEquals(calendar, cal);
	}

	public static Calendar newCalendar(String val, String pattern) throws ParseException
	{
		Calendar cal = getCalendar();
		// SimpleDateFormat parses in the JVM default zone, then the result is viewed in the
		// SystemDate zone.
		cal.setTime(new SimpleDateFormat(pattern).parse(val));
		return cal;
	}

	public static Calendar toCalendar(Date date)
	{
		Calendar cal = getCalendar();
		cal.setTime(date);
		return cal;
	}

	/**
	 * Change the Calendar toZone.
	 *
	 * @param cal    Calendar to be changed.
	 * @param toZone ID of the time zone to convert this calendar to.
	 * @return the new Calendar with changed zone.
	 */
	public static Calendar toTimeZone(Calendar cal, String toZone)
	{
		// The instant is unchanged; only the field view moves to toZone.
		Calendar toCal = Calendar.getInstance(TimeZone.getTimeZone(toZone));
		toCal.setTime(cal.getTime());
		return toCal;
	}

	/**
	 * Change the Date timezone.
	 *
	 * @param date   Date to be changed.
	 * @param toZone ID of the time zone to convert this date to.
	 * @return the new Date with changed zone.
	 */
	public static Date toTimeZone(Date date, String toZone)
	{
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(toZone));
		// Shifts the millisecond value by the offset toZone has now, not the offset at date. An
		// offset of -5h subtracts 18,000,000 ms.
		int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
		return new Date(date.getTime() + offset);
	}

	public static Date addTo(Date orig, int field, int amount)
	{
		Calendar date = toCalendar(orig);
		date.add(field, amount);
		return date.getTime();
	}

	private static boolean fieldEquals(int field, Calendar cal1, Calendar cal2)
	{
		return cal1.get(field) == cal2.get(field);
	}

	private static Calendar getCalendar()
	{
		return Calendar.getInstance(SystemDate.getTimeZone());
	}

	/* Check if saleDate >= today and saleDate <= today+numOfDays */
	public static boolean isDayWithInNDays(Date saleDate, int numOfDays)
	{
		if (saleDate == null)
		{
			return false;
		}

		// These calendars use the JVM default zone rather than getCalendar. The upper bound keeps
		// the time of day of SystemDate.get().
		Calendar maxDateCalendar = Calendar.getInstance();
		maxDateCalendar.setTime(SystemDate.get());
		maxDateCalendar.add(Calendar.DAY_OF_MONTH, numOfDays);

		Calendar saleDateCalendar = Calendar.getInstance();
		saleDateCalendar.setTime(saleDate);
		saleDateCalendar = SystemDate.resetTimePortion(saleDateCalendar);

		Calendar today = SystemDate.resetTimePortion(Calendar.getInstance());

		// saleDate is truncated to midnight. With numOfDays 3 at 10:00 on day D, days D through
		// D+3 pass, because D+3 at 00:00 is before D+3 at 10:00.
		return saleDateCalendar.equals(today)
				|| saleDateCalendar.equals(maxDateCalendar)
				|| (saleDateCalendar.after(today) && saleDateCalendar.before(maxDateCalendar));

	}
}
