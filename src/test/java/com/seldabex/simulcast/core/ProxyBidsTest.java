/*
 * Tests the proxy-bid ordering and winner search, the sorting of proxy changes into inserts,
 * updates and deletes, and the watch-list value built through AuctionWatches' builder.
 * ProxyBids.create splits out unauthorized proxies and orders the rest by bid. The winner, outbid
 * and entry-change queries then read that order. The builder tracks added and deleted rows
 * separately, and toBuilder carries both sets into a new builder.
 */
package com.seldabex.simulcast.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import org.junit.Test;

public class ProxyBidsTest {

    /**
     * Builds a proxy for lane 3, run 25, with the given id, bidder, dealer and maximum bid.
     */
    private static ProxyBid proxy(long id, long bidder, int dealer, int bid) {
        ProxyBid proxy = new ProxyBid(id);
        proxy.setBidderNumber(bidder);
        proxy.setDealerNumber(new DealerNumber(dealer));
        proxy.setBid(bid);
        proxy.setRunEntry(new RunEntry(3, KeyFactory.sequenceKey(25)));
        return proxy;
    }

    @Test
    public void findsTheWinningAndOutbidProxies() {
        ProxyBid low = proxy(1, 101, 5000101, 5000);
        ProxyBid high = proxy(2, 102, 5000102, 7000);
        ProxyBid middle = proxy(3, 103, 5000103, 6000);
        ProxyBid secondOfHigh = proxy(4, 102, 5000102, 5500);
        // Bidder number 0 marks this proxy unauthorized, so it is kept out of the ordered bids.
        ProxyBid unauthorized = proxy(5, 0, 5000105, 9000);
        ProxyBids bids = ProxyBids.create(Arrays.asList(low, high, middle, secondOfHigh, unauthorized));

        // Iteration runs highest bid first: 7000, 6000, 5500, 5000.
        assertEquals(Arrays.asList(high, middle, secondOfHigh, low), ImmutableList.copyOf(bids));
        assertEquals(ImmutableSet.of(unauthorized), bids.getUnauthorizedProxyBids());
        // Bidder 102 holds 7000 and 5500; the 7000 proxy comes back.
        assertSame("a bidder's highest proxy", high, bids.getBid(102));
        // Ask 6500 with 101 as the high bidder: 7000 reaches it, so high wins.
        assertSame(high, bids.getWinningBid(6500, 101, null));
        // With 102 already high, both of 102's proxies are skipped, and middle's 6000 covers the
        // 5800 ask.
        assertSame("not the high bidder's own", middle, bids.getWinningBid(5800, 102, null));
        // Excluding dealer 5000102 skips the same two proxies as excluding bidder 102.
        assertSame("not the high dealer's own", middle, bids.getWinningBid(5800, 101, new DealerNumber(5000102)));
        assertNull("none reaches the ask", bids.getWinningBid(7500, 101, null));
        // Everything after high in bid order is outbid, including bidder 102's own lower 5500
        // proxy.
        assertEquals(Arrays.asList(middle, secondOfHigh, low), bids.getOutBidBids(102));
        // The same lane 3, run 25 entry counts as unchanged; run 26 counts as changed.
        assertFalse(bids.hasEntryChanged(new RunEntry(3, KeyFactory.sequenceKey(25))));
        assertTrue(bids.hasEntryChanged(new RunEntry(3, KeyFactory.sequenceKey(26))));
        assertFalse(ProxyBids.createEmptyInstance().hasProxyBids());
        assertTrue(low.toString().contains("[RunNbr] 25"));
        assertTrue(new ProxyBid(9).toString().contains("[id] 9"));
    }

    @Test
    public void sortsProxyChangesIntoInsertsUpdatesAndDeletes() {
        // Id 0 goes to inserts, a nonzero id with a bid to updates, and a zero bid to deletes.
        ProxyUpdates updates = new ProxyUpdates(null);
        ProxyBid added = proxy(0, 101, 5000101, 5000);
        ProxyBid raised = proxy(7, 102, 5000102, 6000);
        ProxyBid cancelled = proxy(8, 103, 5000103, 0);
        updates.add(added);
        updates.add(raised);
        updates.add(cancelled);
        assertEquals(Arrays.asList(added), updates.getInserts());
        assertEquals(Arrays.asList(raised), updates.getUpdates());
        assertEquals(Arrays.asList(cancelled), updates.getDeletes());
    }

    @Test
    public void buildsWatchListsOfASale() {
        Calendar morning = Calendar.getInstance();
        morning.set(2026, Calendar.MAY, 5, 8, 0);
        Calendar evening = (Calendar) morning.clone();
        evening.set(Calendar.HOUR_OF_DAY, 20);
        WatchRow first = new WatchRow(new SbluKey(1001), 1, 3, 25);
        WatchRow second = new WatchRow(new SbluKey(1002), 1, 3, 26);
        // first is added and then deleted, so it ends up only among the deleted rows.
        AuctionWatches watches = AuctionWatches.builder()
                .setUserId("jdoe").setAuctionId("AAAA").setSaleDate(morning.getTime())
                .addWatch(first).addWatch(second).deleteWatch(first).build();

        assertEquals(ImmutableSet.of(second), watches.getWatchRows());
        assertEquals(ImmutableSet.of(first), watches.getDeletedRows());
        // Auction ids compare without case and times within the same day match; a day later does
        // not.
        assertTrue(watches.sameSale("aaaa", evening.getTime()));
        assertFalse(watches.sameSale("AAAA", new Date(morning.getTimeInMillis() + 86400000L)));
        // Adding first again through toBuilder moves it out of the deleted rows.
        AuctionWatches again = watches.toBuilder().addWatch(first).build();
        assertEquals(ImmutableSet.of(second, first), again.getWatchRows());
        assertTrue(again.getDeletedRows().isEmpty());
        assertEquals("jdoe", again.getUserId());
        // Two builds from the same state are equal and hash alike, so the set lookup finds the
        // second one.
        assertTrue(new HashSet<AuctionWatches>(Arrays.asList(again)).contains(watches.toBuilder().addWatch(first).build()));

        AuctionWatches.Builder deleting = watches.toBuilder();
        // Deleting second adds it to the first, which was carried over as already deleted.
        deleting.deleteWatches(ImmutableSet.of(second));
        assertTrue(deleting.build().getWatchRows().isEmpty());
        assertEquals(ImmutableSet.of(first, second), deleting.build().getDeletedRows());
    }

    @Test(expected = NullPointerException.class)
    public void aWatchListNeedsItsUser() {
        // The user id is never set, so build throws NullPointerException.
        AuctionWatches.builder().setAuctionId("AAAA").build();
    }
}
