/*
 * Tests how a sale finds the vehicle group holding a run, how group and lane keys print and parse,
 * how a group's hhmm start time becomes a date in the auction's zone, and how note timestamps
 * format and parse under concurrent use. Groups come from the shared group helper and are attached
 * to sale AAAA 123, whose zone is set to America/Chicago. Attaching a group also gives it its
 * sale.
 */
package com.seldabex.simulcast.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.seldabex.simulcast.core.filter.VehicleGroupFilter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class SaleCatalogueTest {

    /**
     * Package-level so other tests reuse it. It builds a group for one consignor over runs
     * firstRun to lastRun on the given actual and virtual lanes, with startTime in hhmm form, such
     * as 930 for 9:30.
     */
    static VehicleGroup group(String consignor, int aLane, int vLane, int firstRun, int lastRun, int startTime) {
        VehicleGroup vg = new VehicleGroup(new AuctionConsignor(consignor, consignor + " cars",
                KeyFactory.sequenceKey(firstRun), KeyFactory.sequenceKey(lastRun), 1));
        vg.setActualLaneNumber(aLane);
        vg.setVirtualLaneNumber(vLane);
        vg.setGroupStartTime(new BigDecimal(startTime));
        return vg;
    }

    /**
     * Sale AAAA 123 on the given day; the zone is needed to turn group start times into dates.
     */
    static AuctionSale sale(Date day) {
        AuctionSale sale = new AuctionSale("AAAA", 123, day);
        AuctionInfo info = new AuctionInfo();
        info.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        sale.setAuctionInfo(info);
        return sale;
    }

    @Test
    public void findsTheGroupOfARunAndCodesItsKeys() {
        AuctionSale sale = sale(new Date());
        VehicleGroup ford = group("FORD", 1, 3, 1, 50, 930);
        VehicleGroup gm = group("GM", 1, 3, 51, 100, 1030);
        VehicleGroup open = group("BANK", 2, 4, 1, 100, 930);
        sale.addVehicleGroup(ford);
        sale.addVehicleGroup(gm);
        sale.addVehicleGroup(open);
        // A null group is accepted without an exception.
        sale.addVehicleGroup(null);
        assertSame(sale, gm.getSale());

        // Run 75 on virtual lane 3 falls in gm's 51 to 100 range.
        assertSame(gm, sale.getVehicleGroup(new RunEntry(3, KeyFactory.sequenceKey(75))));
        // The last run, 50, is inside the range, and a run on virtual lane 4 is not.
        assertTrue(ford.contains(new RunEntry(3, KeyFactory.sequenceKey(50))));
        assertFalse(ford.contains(new RunEntry(4, KeyFactory.sequenceKey(10))));
        // Run 101 is past every lane-3 group, so there is no match.
        assertNull(sale.getVehicleGroup(new RunEntry(3, KeyFactory.sequenceKey(101))));
        // Here the arguments are actual lane 2, virtual lane 4 and run 9; pairing lane 1 with
        // virtual lane 4 finds nothing.
        assertSame(open, sale.getVehicleGroup(2, 4, KeyFactory.sequenceKey(9)));
        assertNull(sale.getVehicleGroup(1, 4, KeyFactory.sequenceKey(9)));
        // ford and gm are first and last on actual lane 1, in the order they were added.
        assertSame(ford, sale.getFirstVehicleGroup(1));
        assertSame(gm, sale.getLastVehicleGroup(1));
        assertEquals(Arrays.asList(ford, gm), sale.getVehicleGroups(new VehicleGroupFilter(null, 1, 3)));
        // At 1045 only gm matches, even though ford's 930 start is also earlier.
        assertEquals(Arrays.asList(gm), sale.getMatchedVehicleGroups(1, 3, new BigDecimal(1045)));

        VehicleGroupKey key = gm.getKey();
        // The key encodes auction, sale, consignor, actual lane, virtual lane and run range.
        assertEquals("a:AAAA_s:123_c:GM_l:1_v:3_q:51-100", key.toString());
        VehicleGroupKey parsed = new VehicleGroupKey(key.toString());
        assertEquals(key, parsed);
        assertEquals(0, parsed.compareTo(key));
        assertEquals(1, parsed.getActualLane());
        assertEquals(KeyFactory.sequenceKey(100), parsed.getEndRun());
        // The constructor without a consignor or run range writes OPEN and ALL.
        assertEquals("a:AAAA_s:123_c:OPEN_l:2_v:4_q:ALL", new VehicleGroupKey("AAAA", "123", 2, 4).toString());

        // Parsed from auction, sale and lane separated by underscores; printing pads the lane to
        // two digits.
        LaneKey lane = LaneKey.newInstance("AAAA_123_07");
        assertEquals("AAAA", lane.getAuctionId());
        assertEquals(7, lane.getLaneNumber());
        assertEquals("AAAA_123_07", lane.toString());
        // The group key maps to the lane key of its actual lane, 1.
        assertEquals(new LaneKey("AAAA", KeyFactory.saleKey(123), 1), key.toLaneKey());
        assertEquals(lane, new LaneKey("AAAA", KeyFactory.saleKey(123), 7));
    }

    @Test
    public void aGroupStartsOnItsSaleDayAtItsHhmmTimeInTheAuctionZone() {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("America/Chicago"));
        // The day is set to 18:45 in Chicago, while the group starts at 930, earlier that same
        // day.
        day.set(2026, Calendar.MARCH, 4, 18, 45);
        VehicleGroup ford = group("FORD", 1, 3, 1, 50, 930);
        sale(day.getTime()).addVehicleGroup(ford);
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("America/Chicago"));
        start.setTime(ford.getStartTime());
        assertEquals(4, start.get(Calendar.DAY_OF_MONTH));
        // 930 becomes 9:30 on the sale's day, read in the auction's zone.
        assertEquals(9, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(Calendar.MINUTE));
        assertTrue(ford.hasStarted());
    }

    @Test
    public void noteTimesFormatAndParseOnSeveralThreadsAtOnce() throws Exception {
        // Four tasks call the static formatter and the note's parser 5000 times each. Any shared,
        // unguarded date formatter would show up as a mismatch.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Boolean>> results = new ArrayList<Future<Boolean>>();
        for (int t = 0; t < 4; t++) {
            Date time = new Date(1780000000000L + t * 3200000000L);
            // Expected text comes from a fresh formatter per task. The digits in "SSS000" are
            // literal, so three zeros follow the milliseconds.
            String formatted = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.SSS000").format(time);
            AuctionNote note = new AuctionNote();
            // The expiry is stored at second precision and parsed back once, as the value every
            // call must return.
            note.setExpireTimestamp(new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss").format(time));
            Date expires = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss").parse(note.getExpireTimestamp());
            results.add(pool.submit(() -> {
                for (int i = 0; i < 5000; i++) {
                    if (!formatted.equals(AuctionNote.formatAuctionNoteTimestamp(time))
                            || !expires.equals(note.getExpireDate())) {
                        return false;
                    }
                }
                return true;
            }));
        }
        // get rethrows any exception from a task, so a crash fails the test as well as a false
        // result.
        for (Future<Boolean> result : results) {
            assertTrue(result.get());
        }
        pool.shutdown();
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesALaneKeyWithoutItsParts() {
        // Hyphens instead of underscores make the key unparseable.
        LaneKey.newInstance("AAAA-123-07");
    }
}
