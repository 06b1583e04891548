/*
 * Tests run summaries: which runs simulcast shows, their sort order, pickup location and listing
 * id. It also checks that clones of runs and accounts stay independent, that checkout needs a real
 * invoice, and how summary totals average sale prices. Runs are built by the run helper from
 * auction, sale year, sale, lane and run number.
 */
package com.seldabex.simulcast.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class RunListingTest {

    /**
     * Keys the run by run number and sale, then sets the auction, sale year and lane.
     */
    private static RunSummary run(String auction, int year, int sale, int lane, int runNumber) {
        RunSummary run = new RunSummary(KeyFactory.sequenceKey(runNumber), KeyFactory.saleKey(sale));
        run.setAuctionId(auction);
        run.setSaleYear(year);
        run.setLaneNumber(lane);
        return run;
    }

    @Test
    public void decidesWhichRunsSimulcastShows() {
        // A reserved run with a 17-character VIN, make, year and dealer is shown.
        RunSummary reserved = run("AAAA", 2026, 1, 1, 10);
        reserved.setStatus(RunSummary.RUN_RESERVED);
        reserved.setVin("1FAFP55U34G127486");
        reserved.setMake("FORD");
        reserved.setYear(2004);
        reserved.setDealerId(new DealerNumber(5012345));
        assertTrue(reserved.showInSimulcast());
        // A 4-character VIN alone is enough to hide it.
        reserved.setVin("1FAF");
        assertFalse("short VIN", reserved.showInSimulcast());

        RunSummary sold = run("AAAA", 2026, 1, 1, 11);
        sold.setStatus(RunSummary.SOLD);
        assertTrue(sold.showInSimulcast());
        assertTrue(sold.isSold());
        // An unrecognised status neither shows nor counts as sold.
        sold.setStatus("XX");
        assertFalse(sold.showInSimulcast());
        assertFalse(sold.isSold());
    }

    @Test
    public void aCopiedRunOrAccountKeepsItsOwnState() {
        LaneRun run = new LaneRun();
        LaneRun copy = (LaneRun) run.clone();
        // Changing the copy leaves the original's ready-to-sell flag false, so the two do not
        // share that state.
        copy.setReadyToSell(true);
        assertFalse(run.isReadyToSell());

        Account account = new Account("ACME MOTORS");
        account.addNationalAccountId(77);
        // The clone still lists national account id 77.
        assertEquals(Arrays.asList(77), account.clone().getNationalAccountIds());
    }

    @Test
    public void sortsRunsByAuctionYearSaleLaneAndRun() {
        RunSummary a = run("AAAA", 2025, 9, 1, 5);
        RunSummary b = run("AAAA", 2026, 1, 2, 1);
        RunSummary c = run("AAAA", 2026, 1, 2, 3);
        RunSummary d = run("AAAA", 2026, 2, 1, 1);
        RunSummary e = run("BBBB", 2020, 1, 1, 1);
        // Input is in reverse order. Year decides before sale, so run a (2025, sale 9) sorts ahead
        // of runs b to d from 2026; auction decides first, so BBBB from 2020 comes last.
        List<RunSummary> runs = new ArrayList<RunSummary>(Arrays.asList(e, d, c, b, a));
        Collections.sort(runs, RunSummary.getComparator());
        assertEquals(Arrays.asList(a, b, c, d, e), runs);
    }

    @Test
    public void namesThePickupLocationAndTheListing() {
        AuctionSale sale = new AuctionSale("AAAA", 1, new Date());
        AuctionInfo info = new AuctionInfo();
        // The state comes from the sale's auction info and leads the pickup location.
        info.getPhysicalAddress().setState("TX");
        sale.setAuctionInfo(info);
        RunSummary run = run("AAAA", 2026, 1, 1, 10);
        run.setSale(sale);
        run.setAuctionName("DALLAS AUTO AUCTION");
        run.setSblu(4567);
        run.setupRunPickupLocation();
        // State, an en dash, then the auction name in title case.
        assertEquals("TX \u2013 Dallas Auto Auction", run.getPickupLocation());
        // Built as Simulcast.<auction id>.<sblu>.
        assertEquals("Simulcast.AAAA.4567", run.getListingId());

        run.setOffsite(true);
        run.setOffsiteState("OK");
        run.setOffsiteCity("TULSA");
        run.setOffsiteLocationName("EAST LOT");
        // For a well-known offsite location the state and title-cased location name are used; the
        // city does not appear.
        run.setIsWellKnownOffsiteLocation(true);
        run.setupRunPickupLocation();
        assertEquals("OK \u2013 East Lot", run.getPickupLocation());
        run.setOffsiteState("");
        run.setupRunPickupLocation();
        // With an empty offsite state, the location name is given unchanged in capitals.
        assertEquals("EAST LOT", run.getPickupLocation());
    }

    @Test
    public void checkoutNeedsAnInvoiceAndTotalsAverageTheirSales() {
        CheckoutInfo checkout = new CheckoutInfo();
        assertFalse(checkout.isCheckoutComplete());
        // An invoice number of "0" counts as no invoice.
        checkout.setInvoiceNumber("0");
        assertFalse(checkout.isCheckoutComplete());
        checkout.setInvoiceNumber("INV-77");
        assertTrue(checkout.isCheckoutComplete());

        // The constructor seeds one vehicle at 10000. After two more sales the count is 3, and the
        // average is (10000+12500+8000)/3 = 10166.67, truncated to 10166.
        SummaryTotal total = new SummaryTotal(10000);
        total.vehicleIncrement();
        total.totalSalePriceIncrement(12500);
        total.vehicleIncrement();
        total.totalSalePriceIncrement(8000);
        total.computeAvgSalePrice();
        assertEquals(3, total.getVehiclesCount());
        assertEquals(10166, total.getAvgSalePrice());
    }
}
