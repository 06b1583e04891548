/*
 * Checks the text and utility helpers through their public calls, each test building its input
 * inline and reading results back with JUnit assertions. Only the property test touches shared
 * state: it swaps the PropertyManager singleton and a system property and restores both in a
 * finally block. The date strings depend on the zone each calendar is built in. The currency
 * strings depend on the locale handed to each call.
 */
package com.seldabex.simulcast.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.base.Functions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.seldabex.simulcast.core.AuctionInfo;
import com.seldabex.simulcast.utilities.ApplicationResources;
import com.seldabex.simulcast.utilities.CalendarUtils;
import com.seldabex.simulcast.utilities.Config;
import com.seldabex.simulcast.utilities.IOUtils;
import com.seldabex.simulcast.utilities.MiscUtils;
import com.seldabex.simulcast.utilities.PhoneNumber;
import com.seldabex.simulcast.utilities.PropertyManager;
import com.seldabex.simulcast.utilities.collections.FunctionUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class FormatsAndHelpersTest {

    @Test
    public void startingAsksComeFromMmrOrFloorRoundedToTheIncrement() {
        // A nonzero first argument of 15000 gives 16500, that is 15000 plus a tenth, whether or
        // not a floor of 12000 and an increment of 100 are given.
        assertEquals(16500, MiscUtils.calculateStartingAskingBid(15000, 12000, 100));
        assertEquals(16500, MiscUtils.calculateStartingAskingBid(15000, 0, 0));
        // With the first argument zero, the ask comes from the floor of 10000. The test only
        // bounds it to 9500..10500 on a multiple of the 250 increment, so the exact rounding is
        // left open.
        int fromFloor = MiscUtils.calculateStartingAskingBid(0, 10000, 250);
        assertTrue(fromFloor >= 9500 && fromFloor <= 10500 && fromFloor % 250 == 0);
        // With both values zero, the result is the increment itself, 100.
        assertEquals(100, MiscUtils.calculateStartingAskingBid(0, 0, 100));
    }

    @Test
    public void phoneNumbersAreSplitAndMasked() {
        // A ten-digit string splits into area code 312, prefix 555 and suffix 1234, which toString
        // joins with dashes.
        PhoneNumber phone = new PhoneNumber("3125551234");
        assertEquals(312, phone.getAreaCode());
        assertEquals("312-555-1234", phone.toString());
        // formatNumber lays the digits into the mask's x positions, giving (312) 555-1234 here.
        assertEquals("(312) 555-1234", phone.formatNumber("(xxx) xxx-xxxx"));
        // A short suffix is padded with leading zeros, so 34 becomes 0034.
        assertEquals("312-555-0034", new PhoneNumber("312-555-34").toString());
        assertEquals(555, new PhoneNumber(3125550001L).getPrefix());
        // Empty input formats as N/A rather than throwing.
        assertEquals("N/A", new PhoneNumber("").toString());
        // A seven-digit number still yields its prefix and suffix.
        PhoneNumber local = new PhoneNumber("555-1234");
        assertEquals(555, local.getPrefix());
        assertEquals(1234, local.getSuffix());
    }

    @Test
    public void codesAreDecodedFromTheResources() {
        // Codes are looked up against resources named by the package and the US locale.
        ApplicationResources titles = new ApplicationResources("com.seldabex.simulcast.text", Locale.US);
        // The surrounding blanks in " H " do not stop the match. Null maps to its own text, and a
        // value with no entry comes back unchanged.
        assertEquals("Title present", titles.getDecodeString("title", " H "));
        assertEquals("No title needed", titles.getDecodeString("title", null));
        assertEquals("SEE ANNOUNCEMENT", titles.getDecodeString("title", "SEE ANNOUNCEMENT"));
    }

    @Test
    public void streamsAreReadALineOrUpToANullAtATime() throws Exception {
        // A 3000-character text checks that readToNull returns a long value whole.
        String longText = "x".repeat(3000);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // writeLine ends each text with a line end and writeWithNull ends it with a null. The
        // reads must come in the same order, each stopping at its own terminator so the next read
        // starts at the following text.
        IOUtils.writeLine(bytes, "CONNECT AAAA_12345_03", "UTF-8");
        IOUtils.writeLine(bytes, "DEMP/1.0", "UTF-8");
        IOUtils.writeWithNull(bytes, longText, "UTF-8");
        InputStream in = new ByteArrayInputStream(bytes.toByteArray());
        assertEquals("CONNECT AAAA_12345_03", IOUtils.readLine(in, "UTF-8"));
        assertEquals("DEMP/1.0", IOUtils.readLine(in, "UTF-8"));
        assertEquals(longText, IOUtils.readToNull(in, "UTF-8"));
    }

    @Test
    public void propertiesComeFromTheClassPathThenTheSystem() {
        Config previous = PropertyManager.getInstance();
        try {
            // Clearing the singleton makes the next getInstance build a fresh Config, which sees
            // the system property set just after. The finally block puts both back so later tests
            // are unaffected.
            PropertyManager.setInstance(null);
            System.setProperty("auct.locale", "en_CA");
            Config config = PropertyManager.getInstance();
            // auction.id comes from the class path, while auct.locale comes from the system
            // property.
            assertEquals("AAAA", config.getProperty("auction.id"));
            assertEquals("en_CA", config.getProperty("auct.locale"));
        }
        finally {
            System.clearProperty("auct.locale");
            PropertyManager.setInstance(previous);
        }
    }

    @Test
    public void calendarsCompareDaysWeeksAndZones() {
        // Every calendar here uses one named zone, so day and week boundaries do not depend on the
        // machine's zone.
        TimeZone chicago = TimeZone.getTimeZone("America/Chicago");
        Calendar wednesday = Calendar.getInstance(chicago);
        wednesday.set(2026, Calendar.MARCH, 4, 10, 30, 0);
        // Clones keep the zone and time, so adding days moves only the date.
        Calendar friday = (Calendar) wednesday.clone();
        friday.add(Calendar.DAY_OF_MONTH, 2);
        Calendar nextWeek = (Calendar) wednesday.clone();
        nextWeek.add(Calendar.DAY_OF_MONTH, 7);
        assertTrue(CalendarUtils.isDayInWeek(wednesday, friday));
        assertFalse(CalendarUtils.isDayInWeek(wednesday, nextWeek));
        // With the German locale, weeks start on Monday, which is what puts these two days, three
        // apart, in one week.
        Calendar sunday = Calendar.getInstance(chicago, Locale.GERMANY);
        sunday.set(2026, Calendar.MARCH, 8, 10, 30, 0);
        Calendar thursday = (Calendar) sunday.clone();
        thursday.add(Calendar.DAY_OF_MONTH, -3);
        assertTrue("weeks that start on Monday", CalendarUtils.isDayInWeek(sunday, thursday));
        assertTrue(CalendarUtils.dayEquals(wednesday.getTime(), wednesday.getTime()));
        assertTrue(CalendarUtils.compareDaysHoursMinutes(wednesday.getTime(), friday.getTime()) < 0);
        // New York runs an hour ahead of Chicago, so 10:30 becomes hour 11.
        Calendar inNewYork = CalendarUtils.toTimeZone(wednesday, "America/New_York");
        assertEquals(11, inNewYork.get(Calendar.HOUR_OF_DAY));
        assertTrue(CalendarUtils.isToday(new java.util.Date()));
    }

    @Test
    public void formatsCurrencyDatesPhonesAndPadding() {
        SimulcastFormat format = SimulcastFormat.getInstance(Locale.US);
        // Whole amounts print without a fraction. The locale argument, not the instance's locale,
        // picks the symbol, so Canada's dollar prints as CA$.
        assertEquals("$15,000", format.formatCurrency(new BigDecimal(15000), Locale.US));
        assertEquals("CA$1,250", format.formatCurrency(1250L, Locale.CANADA));
        // The day is built in the default zone, so the formatted strings match wherever the test
        // runs.
        Calendar day = Calendar.getInstance(TimeZone.getDefault());
        day.set(2026, Calendar.MARCH, 4, 14, 5, 0);
        assertEquals("03/04/26", format.ShortDate(day.getTime()));
        assertEquals("Mar 4, 2026 2:05 PM", format.formatDateTime(day.getTime(), SimulcastFormat.LONG, SimulcastFormat.SHORT));
        // A null date formats as an empty string.
        assertEquals("", format.LongDate(null));
        // Phone adds +1 before the dashed ten-digit form.
        assertEquals("+1 312-555-1234", format.Phone("3125551234"));
        // A nine-digit zip is split after its fifth digit.
        assertEquals("60601-1234", format.Zip("606011234"));
        // Left, Right and Center pad with blanks to the width. Center splits an even pad of 2 into
        // one blank on each side.
        assertEquals("ab  ", format.Left("ab", 4));
        assertEquals("  ab", format.Right("ab", 4));
        assertEquals(" ab ", format.Center("ab", 4));
        assertEquals("45,210", format.FormatOdometer(new BigDecimal(45210)));
        // The two address lines are joined with a comma and a blank.
        assertEquals("1, Suite 2", format.formatAddress("1", "Suite 2"));
    }

    @Test
    public void aFacilityIsFormattedAsAContactBlock() {
        // getPhysicalAddress hands back the address object held by the auction, which is filled in
        // place.
        AuctionInfo auction = new AuctionInfo();
        auction.setName("Dallas Auto Auction");
        auction.setPhone("2145551234");
        auction.getPhysicalAddress().setAddress("1 Main St");
        auction.getPhysicalAddress().setCity("Dallas");
        auction.getPhysicalAddress().setState("TX");
        auction.getPhysicalAddress().setZipCode("75201");
        FacilityFormat block = SimulcastFormat.getInstance(Locale.US).FacilityFormat(auction);
        List<String> lines = new ArrayList<String>();
        // The block is read like an iterator. Its lines are the name, the street, "city, state
        // zip" and the formatted phone.
        while (block.hasNext()) {
            lines.add(block.next());
        }
        assertEquals(ImmutableList.of("Dallas Auto Auction", "1 Main St", "Dallas, TX 75201", "Phone: +1 214-555-1234"), lines);
        // Past the last line, next returns an empty string instead of throwing.
        assertEquals("", block.next());
    }

    @Test
    public void functionsMapKeysToValues() {
        // map sends each key to the function's value. mapImmutable does the same with a Guava
        // function, and constant ignores its input.
        assertEquals(ImmutableMap.of("a", 1, "bb", 2),
                FunctionUtils.map(ImmutableList.of("a", "bb"), (String s) -> s.length()));
        assertEquals(ImmutableMap.of("a", "x", "b", "x"),
                FunctionUtils.mapImmutable(ImmutableList.of("a", "b"), Functions.constant("x")));
        assertEquals("x", FunctionUtils.<Integer, String>constant("x").apply(7));
    }
}
