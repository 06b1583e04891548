/*
 * Holds the proxy bids for one entry and splits them once, at construction. Bids with a positive
 * bidder number go into an unmodifiable list sorted highest amount first, which is also indexed by
 * bidder number. The rest go into an immutable set. Iteration, size, and the winning and outbid
 * lookups use only the sorted list, and no state changes afterwards.
 */
package com.seldabex.simulcast.core;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.util.collections.CollectionUtils;
import com.seldabex.util.pattern.ArgChecks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Container for all the proxy bids for a single entry.
 */
public class ProxyBids implements Iterable<ProxyBid> {

    private final List<ProxyBid> proxyBids;
    private final Set<ProxyBid> unauthorizedProxyBids;
    /**
     * Built from the list reversed to lowest bid first; if the mapping keeps the last value per
     * key, a bidder with several bids maps to the highest one.
     */
    private final Map<Long, ProxyBid> byBidder;

    public ProxyBids(final Iterable<ProxyBid> proxyBids) {

        // The input is read once per filter, so it must yield the same elements both times.
        ArgChecks.notNull(proxyBids, "proxyBids");

        // Filter out and cache proxy bids that are authorized, highest bid first.
        this.proxyBids = Collections.unmodifiableList(
                CollectionUtils.copySort(Iterables.filter(proxyBids, IS_AUTHORIZED), BID_AMOUNT)
        );

        // Filter out and cache proxy bids that are not authorized.
        this.unauthorizedProxyBids = ImmutableSet.copyOf(Iterables.filter(proxyBids,
                Predicates.not(IS_AUTHORIZED)));

        // Map proxy bids by bidder number to optimize lookups by bidder.
        this.byBidder = CollectionUtils.mapAttributes(Lists.reverse(this.proxyBids), TO_BIDDER_NUMBER);

    }

    public static ProxyBids create(Iterable<ProxyBid> proxyBids) {
        return new ProxyBids(proxyBids);
    }

    public static ProxyBids createEmptyInstance() {
        return new ProxyBids(ImmutableList.<ProxyBid>of());
    }

    /**
     * Check if any of the proxy bids has a different RunEntry
     * object than the one given.
     */
    public boolean hasEntryChanged(RunEntry runEntry) {
        for (ProxyBid proxy: proxyBids) {
            if (proxy.getRunEntry() != null && !proxy.getRunEntry().equals(runEntry)) {
                return true;
            }
        }
        return false;
    }

    public ProxyBid getBid(long bidderNumber) {
        return byBidder.get(bidderNumber);
    }

    public List<ProxyBid> getOutBidBids(long winningBidderNumber) {
        final List<ProxyBid> outbids = new ArrayList<ProxyBid>(proxyBids);
        // Removes only the bid indexed for the winner. An unknown bidder gives null, and removing
        // null leaves the copy unchanged.
        outbids.remove(byBidder.get(winningBidderNumber));
        return outbids;
    }

    public ProxyBid getWinningBid(long ask, long highBidder, DealerNumber dealerNumber) {

        for (ProxyBid proxy: proxyBids) {
            // Trace with bids 500 (bidder 7) and 400 (bidder 9), ask 450 and high bidder 7: 500 is
            // skipped as the high bidder's own bid, then 400 is below the ask, so the result is
            // null.
            if (proxy.getBid() < ask)
                return null; // cant be a winning bid - all others will be lower
            // Skips the high bidder and, when a dealer number is given, that dealer's bids; each
            // bid's dealer number must then be non-null.
            if (proxy.getBidderNumber() != highBidder && !(dealerNumber != null && proxy.getDealerNumber().equals(dealerNumber))) {
                return proxy;
            }
        }
        return null;
    }

    public Iterator<ProxyBid> iterator() {
        return proxyBids.iterator();
    }

    /**
     * Built by ImmutableSet.copyOf, so bids that are equal by run key, rep number and dealer
     * number appear only once; hashing them needs those three fields to be non-null.
     */
    public Set<ProxyBid> getUnauthorizedProxyBids() {
        return unauthorizedProxyBids;
    }

    public int size() {
        return proxyBids.size();
    }

    public boolean hasProxyBids() {
        return size() > 0;
    }

    private static final Function<ProxyBid, Long> TO_BIDDER_NUMBER = new Function<ProxyBid, Long>() {
        public Long apply(final ProxyBid input) {
            return input.getBidderNumber();
        }
    };

    @Override
    public String toString() {
        return "ProxyBids{" +
                "proxyBids=" + proxyBids +
                '}';
    }

    private static final Comparator<ProxyBid> BID_AMOUNT = new Comparator<ProxyBid>() {
        public int compare(ProxyBid first, ProxyBid second) {
            // Compares second to first, which gives descending order, so amounts 300 and 500 sort
            // as 500, then 300.
            return new Integer(second.getBid()).compareTo(first.getBid());
        }
    };

    private static final Predicate<ProxyBid> IS_AUTHORIZED = new Predicate<ProxyBid>() {
        public boolean apply(final ProxyBid proxyBid) {
            return proxyBid.getBidderNumber() > 0;
        }
    };
}
