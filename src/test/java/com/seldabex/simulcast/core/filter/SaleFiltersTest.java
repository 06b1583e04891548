/*
 * Checks three filters: the sale-date filter in each of its modes relative to today, the US sale
 * filter matching by sale key and number, lanes, or auction and date, and the vehicle-group filter
 * matching by consignor, lanes and run range. Helpers build sales dated a whole number of days
 * from now and groups with a fixed start time and given lanes and runs.
 */
package com.seldabex.simulcast.core.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldabex.simulcast.core.AuctionSale;
import com.seldabex.simulcast.core.KeyFactory;
import com.seldabex.simulcast.core.Sale;
import com.seldabex.simulcast.core.VehicleGroup;
import com.seldabex.simulcast.core.AuctionConsignor;
import com.seldabex.simulcast.utilities.SystemDate;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class SaleFiltersTest {

    private static Date inDays(int days) {
        // Only the day changes and the current time of day is kept, so each offset is a whole
        // number of days from now.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    private static boolean accepts(int mode, int days) {
        // Each call builds a fresh filter and a sale of auction "AAAA", number 1, dated the given
        // number of days ahead.
        return new SaleDateFilter(mode).accept(new AuctionSale("AAAA", 1, inDays(days)));
    }

    private static VehicleGroup group(String consignor, int aLane, int vLane, int firstRun, int lastRun) {
        // The consignor name fills both of its first two arguments, and the first and last runs
        // become sequence keys.
        VehicleGroup vg = new VehicleGroup(new AuctionConsignor(consignor, consignor,
                KeyFactory.sequenceKey(firstRun), KeyFactory.sequenceKey(lastRun), 1));
        vg.setActualLaneNumber(aLane);
        vg.setVirtualLaneNumber(vLane);
        vg.setGroupStartTime(new BigDecimal(930));
        return vg;
    }

    @Test
    public void salesAreFilteredByDate() {
        // TODAY accepts only offset 0; NEXT_7_DAYS accepts 6 but not 7 or -1; WITHIN_29_DAYS
        // accepts 29 but not 30; ALL accepts even 400 days back.
        assertTrue(accepts(SaleDateFilter.TODAY, 0));
        assertFalse(accepts(SaleDateFilter.TODAY, 1));
        assertTrue(accepts(SaleDateFilter.NEXT_7_DAYS, 6));
        assertFalse(accepts(SaleDateFilter.NEXT_7_DAYS, 7));
        assertFalse(accepts(SaleDateFilter.NEXT_7_DAYS, -1));
        assertTrue(accepts(SaleDateFilter.WITHIN_29_DAYS, 29));
        assertFalse(accepts(SaleDateFilter.WITHIN_29_DAYS, 30));
        assertTrue(accepts(SaleDateFilter.ALL, -400));
        assertTrue(accepts(SaleDateFilter.THIS_WEEK, 0));
        // Eight days ahead falls in the following week under any first day of the week, so
        // THIS_WEEK must reject it.
        assertFalse(accepts(SaleDateFilter.THIS_WEEK, 8));
        // This is midnight on the first day of the current week for the default locale; the filter
        // must include that boundary instant.
        Calendar firstDayOfWeek = SystemDate.resetTimePortion(Calendar.getInstance());
        firstDayOfWeek.set(Calendar.DAY_OF_WEEK, firstDayOfWeek.getFirstDayOfWeek());
        assertTrue("00:00 of the week's first day", new SaleDateFilter(SaleDateFilter.THIS_WEEK).accept(new AuctionSale("AAAA", 1, firstDayOfWeek.getTime())));
        // SPECIFIC_DATE must match a sale on the given day, offset 3, and reject one a day later.
        assertTrue(new SaleDateFilter(SaleDateFilter.SPECIFIC_DATE, inDays(3)).accept(new AuctionSale("AAAA", 1, inDays(3))));
        assertFalse(new SaleDateFilter(SaleDateFilter.SPECIFIC_DATE, inDays(3)).accept(new AuctionSale("AAAA", 1, inDays(4))));
        // Even in ALL mode, naming auction "BBBB" rejects a sale of "AAAA".
        assertFalse("another auction", new SaleDateFilter("BBBB", SaleDateFilter.ALL, null).accept(new AuctionSale("AAAA", 1, inDays(0))));
        // A null sale must be rejected, not throw.
        assertFalse(new SaleDateFilter(SaleDateFilter.ALL).accept(null));
    }

    @Test
    public void salesAreFilteredByAuctionSaleAndLanes() {
        AuctionSale sale = new AuctionSale("AAAA", 123, inDays(0));
        sale.addVehicleGroup(group("FORD", 2, 5, 1, 50));
        // The filter is built from key and number 123, so the same sale with 124 below is
        // rejected.
        USSaleFilter filter = new USSaleFilter(KeyFactory.saleKey(123), 123);
        assertTrue(filter.accept(sale));
        filter.setActualLane(2);
        // Lanes 2 and 5 are the actual and virtual lanes of the group added above, so the sale is
        // accepted; virtual lane 6 matches no group and is rejected.
        filter.setVirtualLane(5);
        assertTrue(filter.accept(sale));
        filter.setVirtualLane(6);
        assertFalse(filter.accept(sale));
        assertFalse(new USSaleFilter(KeyFactory.saleKey(124), 124).accept(sale));
        // This constructor matches by auction id and date rather than sale number.
        assertTrue(new USSaleFilter("AAAA", inDays(0)).accept(sale));
        assertFalse(new USSaleFilter("BBBB", inDays(0)).accept(sale));
        // A plain Sale has no vehicle groups, so a lane set on the filter must reject it.
        USSaleFilter lanesOfAPlainSale = new USSaleFilter(KeyFactory.saleKey(123), 123);
        lanesOfAPlainSale.setActualLane(2);
        assertFalse(lanesOfAPlainSale.accept(new Sale("AAAA", KeyFactory.saleKey(123))));
    }

    @Test
    public void groupsAreFilteredByConsignorLanesAndRuns() {
        VehicleGroup ford = group("FORD", 2, 5, 1, 50);
        // The arguments are consignor, actual lane and virtual lane; with "OPEN" and virtual lane
        // 0 the group still passes on actual lane 2 alone.
        assertTrue(new VehicleGroupFilter("FORD", 2, 5).accept(ford));
        assertTrue("OPEN matches every consignor", new VehicleGroupFilter("OPEN", 2, 0).accept(ford));
        assertFalse(new VehicleGroupFilter("GM", 2, 5).accept(ford));
        // A null consignor still checks lanes: actual lane 3 fails, and so does virtual lane 4
        // beside the group's 5.
        assertFalse(new VehicleGroupFilter(null, 3, 0).accept(ford));
        assertFalse(new VehicleGroupFilter(null, 2, 4).accept(ford));
        // Actual lane 0 and no consignor leave only virtual lane 5 and the run range to decide.
        VehicleGroupFilter runs = new VehicleGroupFilter(null, 0, 5);
        runs.setRuns(KeyFactory.sequenceKey(10), KeyFactory.sequenceKey(20));
        assertTrue(runs.accept(ford));
        // Runs 10 to 20 lie inside the group's 1 to 50 and pass; 40 to 60 run past 50 and are
        // rejected.
        runs.setRuns(KeyFactory.sequenceKey(40), KeyFactory.sequenceKey(60));
        assertFalse(runs.accept(ford));
    }
}
