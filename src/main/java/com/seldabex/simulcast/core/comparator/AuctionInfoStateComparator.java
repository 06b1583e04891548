/*
 * Orders auctions by the state of their physical address, ignoring case, and breaks ties by name.
 * A null address, state or name throws NullPointerException, because none of them is checked.
 */
package com.seldabex.simulcast.core.comparator;

import com.seldabex.simulcast.core.AuctionInfo;
import com.seldabex.simulcast.lang.Address;

import java.util.Comparator;

/**
 * Compare two auctions by state first, then alphabetically by name.
 */
public final class AuctionInfoStateComparator
        implements Comparator<AuctionInfo> {

    // === implements Comparator interface ===
    public int compare(AuctionInfo auction1, AuctionInfo auction2) {
        final Address address1 = auction1.getPhysicalAddress();
        final Address address2 = auction2.getPhysicalAddress();

        final String state1 = address1.getState();
        final String state2 = address2.getState();

        int comparison = state1.compareToIgnoreCase(state2);
        if (comparison == 0) {
            final String name1 = auction1.getName();
            final String name2 = auction2.getName();
            // Name order is case-sensitive: for auctions in "ca" and "CA", "Zeta" sorts before
            // "alpha" because 'Z' (90) is below 'a' (97).
            comparison = name1.compareTo(name2);
        }
        return comparison;
    }
}
