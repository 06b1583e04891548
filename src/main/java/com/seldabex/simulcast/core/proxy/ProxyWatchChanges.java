/*
 * Pairs the watch sets of one or more auctions with a list of proxy updates, held in final fields.
 * Both arguments go through ArgChecks.notNull before being stored, and the getters return the same
 * objects that were passed to the constructor.
 */
package com.seldabex.simulcast.core.proxy;

import com.seldabex.simulcast.core.AuctionWatches;
import com.seldabex.simulcast.core.ProxyUpdates;
import com.seldabex.util.pattern.ArgChecks;

import java.util.List;

/**
 * Manages changes to an Auction Proxy's Watches.  There could be changes for
 * more than one AuctionWatch.
 *
 */
public final class ProxyWatchChanges {
    private final Iterable<AuctionWatches>  auctionWatches;
    private final List<ProxyUpdates> proxyUpdates;

    public ProxyWatchChanges(Iterable<AuctionWatches> auctionWatches, List<ProxyUpdates> proxyUpdates) {
        ArgChecks.notNull(auctionWatches, "auctionWatches", proxyUpdates, "proxyUpdates");
        this.auctionWatches = auctionWatches;
        this.proxyUpdates        = proxyUpdates;
    }

    public final Iterable<AuctionWatches> getAuctionWatches() {
        return auctionWatches;
    }

    public final List<ProxyUpdates> getProxyUpdates() {
        return proxyUpdates;
    }

}
