/*
 * Tests the rules for who may buy or sell a run, how bidder registrations fall back to a default,
 * how dealer numbers are chosen per auction, and how representative names split into first and
 * last. Runs come from a closed FORD vehicle group. Each group yields a RunPermissionKey, which is
 * then checked against buy permissions built from an account, a set of franchise codes and a
 * consignor-to-franchise map, or against sell permissions keyed by account id.
 */
package com.seldabex.simulcast.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.impl.BidderRegistrationImpl;
import com.seldabex.simulcast.core.impl.BuyPermissionImpl;
import com.seldabex.simulcast.core.impl.SellPermissionImpl;
import com.seldabex.simulcast.utilities.MiscUtils;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;

public class PermissionsTest {

    /**
     * Same number as account(5012345), so a buyer built with that id is the seller of the run.
     */
    private static final DealerNumber SELLER = new DealerNumber(5012345);

    /**
     * Builds an account named "Dealer <id>" whose autotec id is the number matched against seller
     * and operator numbers in the keys.
     */
    private static Account account(int autotecId) {
        Account account = new Account("Dealer " + autotecId);
        account.setAutotecId(autotecId);
        return account;
    }

    /**
     * A FORD group on lane 1, virtual lane 3, runs 1 to 50, starting at 930. It is closed and
     * attached to sale AAAA 123, so the group has a sale when keys are built.
     */
    private static VehicleGroup closedFordGroup() {
        VehicleGroup vg = SaleCatalogueTest.group("FORD", 1, 3, 1, 50, 930);
        vg.setClosed(true);
        new AuctionSale("AAAA", 123, new Date()).addVehicleGroup(vg);
        return vg;
    }

    @Test
    public void biddersBuyClosedRunsThroughTheirFranchiseButNotTheirOwn() {
        VehicleGroup vg = closedFordGroup();
        // Key for run 10, sold by SELLER.
        RunPermissionKey key = vg.getRunPermissionKey(KeyFactory.sequenceKey(10), SELLER);
        ConsignorFranchiseMap franchises = new ConsignorFranchiseMap();
        // A bidder holding the FRD franchise reaches FORD runs through this mapping.
        franchises.mapConsignorToFranchise("FORD", "FRD");

        BidderRegistrationImpl franchised = new BidderRegistrationImpl(account(5099999), new AccountRep(), vg, 77);
        franchised.setBuyPermission(new BuyPermissionImpl(account(5099999), ImmutableSet.of("FRD"), franchises));
        assertTrue(franchised.canBuyRun(key));
        // GMC does not map from FORD, so a closed run is refused.
        assertFalse(new BuyPermissionImpl(account(5099999), ImmutableSet.of("GMC"), franchises).canBuyRun(key));
        // Holding the right franchise does not let the seller's own account buy its run.
        assertFalse("the seller's own run", new BuyPermissionImpl(account(5012345), ImmutableSet.of("FRD"), franchises).canBuyRun(key));
        // With no map at all, a franchise set that contains the consignor code FORD itself is
        // enough.
        assertTrue("the consignor code itself", new BuyPermissionImpl(account(5099999), ImmutableSet.of("FORD"), null).canBuyRun(key));
        // A registration with bidder number 0 is refused even for this bidder's account.
        assertFalse("bidder 0", new BidderRegistrationImpl(account(5099999), new AccountRep(), vg, 0).canBuyRun(key));

        // Once the group is open, an empty franchise set with no map still buys.
        vg.setClosed(false);
        assertTrue("an open run", new BuyPermissionImpl(account(5099999), ImmutableSet.<String>of(), null)
                .canBuyRun(vg.getRunPermissionKey(KeyFactory.sequenceKey(10), SELLER)));
        // The key carries 4444 as a third number, matching the buyer's id, and that buyer is
        // refused.
        assertFalse("an operator", new BuyPermissionImpl(account(4444), ImmutableSet.<String>of(), null)
                .canBuyRun(vg.getRunPermissionKey(KeyFactory.sequenceKey(10), 5012345, 4444)));
    }

    @Test
    public void sellersSellWhenTheirAccountMaySell() {
        RunPermissionKey key = closedFordGroup().getRunPermissionKey(KeyFactory.sequenceKey(10), SELLER);
        Account seller = account(5012345);
        seller.setSell(true);
        // Sell permission looks the seller up by id 5012345; the account's sell flag decides, and
        // a missing account refuses.
        assertTrue(new SellPermissionImpl(ImmutableMap.of(5012345, seller)).canSellRun(key));
        seller.setSell(false);
        assertFalse(new SellPermissionImpl(ImmutableMap.of(5012345, seller)).canSellRun(key));
        assertFalse(new SellPermissionImpl(Collections.<Integer, Account>emptyMap()).canSellRun(key));
    }

    @Test
    public void registrationsFallBackToALooker() {
        VehicleGroup vg = closedFordGroup();
        VehicleGroup other = SaleCatalogueTest.group("GM", 1, 3, 51, 100, 930);
        vg.getSale().addVehicleGroup(other);
        BidderRegistrations registrations = new BidderRegistrations();
        BidderRegistrationImpl first = new BidderRegistrationImpl(account(5099999), new AccountRep(), vg, 77);
        // The trailing true makes this registration the default, in place of the first one added.
        BidderRegistrationImpl initial = new BidderRegistrationImpl(account(5099998), new AccountRep(), vg, 78, true);
        registrations.add(first);
        registrations.add(initial);
        // Only vg's key has registrations, so other has no entry in the map.
        RegistrationMap map = new RegistrationMap(new AccountRep(), ImmutableMap.of(vg.getKey(), registrations));

        assertSame(registrations, map.getRegistrations(vg));
        assertSame(first, map.getRegistrations(vg).find(77));
        assertSame(initial, map.getRegistrations(vg).getDefault());
        // For a group with no entry, the default is a looker with bidder number 0, who cannot buy
        // run 60.
        BidderRegistration looker = map.getRegistrations(other).getDefault();
        assertEquals(0, looker.getBidderNumber());
        assertFalse(looker.canBuyRun(other.getRunPermissionKey(KeyFactory.sequenceKey(60), SELLER)));
    }

    @Test
    public void dealerNumbersPreferTheMasterThenLookersThenAuctionAccess() {
        USDealerMap dealers = new USDealerMap();
        // With nothing mapped, the shared UNKNOWN constant comes back.
        assertSame(DealerNumber.UNKNOWN_DEALER_NUMBER, dealers.getDealerNumber());
        dealers.map("AAAA", new DealerNumber(5012345));
        dealers.map("BBBB", new DealerNumber(5012346));
        // With two ordinary numbers mapped, the no-argument lookup gives the first one added,
        // 5012345.
        assertEquals(new DealerNumber(5012345), dealers.getDealerNumber());
        dealers.map("CCCC", new DealerNumber(8000001));
        // After 8000001 is mapped under CCCC, it wins even when the number for AAAA is asked for.
        assertEquals(new DealerNumber(8000001), dealers.getDealerNumber("AAAA"));
        assertEquals(ImmutableSet.of(new DealerNumber(5012346)), dealers.getDealerNumbers("BBBB"));
        // A master account number overrides every mapped number in the no-argument lookup.
        dealers.setMasterAccountNumber(5000001);
        assertEquals(new DealerNumber(5000001), dealers.getDealerNumber());
    }

    @Test
    public void repNamesAreSplitIntoFirstAndLast() {
        AccountRep rep = new AccountRep();
        // "Last, First" form is split at the comma.
        rep.setName("Smith, John");
        assertEquals("John", rep.getFirstName());
        assertEquals("Smith", rep.getLastName());
        // A double space collapses, and everything after the first word forms the last name.
        assertArrayEquals(new String[] {"John", "Doe Jr."}, MiscUtils.parseName("John  Doe Jr."));
        // A comma-separated suffix joins the last name with a space: "Smith Jr.".
        assertArrayEquals(new String[] {"John", "Smith Jr."}, MiscUtils.parseName("John Smith, Jr."));
        assertArrayEquals(new String[] {"Raj", "Srinivasan"}, MiscUtils.parseName("Raj Srinivasan"));
        // A single word is taken as the last name, leaving the first name empty; null gives two
        // empty strings.
        assertArrayEquals(new String[] {"", "Cher"}, MiscUtils.parseName("Cher"));
        assertArrayEquals(new String[] {"", ""}, MiscUtils.parseName(null));
    }
}
