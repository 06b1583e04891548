/*
 * Wraps a map from vehicle group keys to bidder registrations for one account rep, and answers
 * lookups by vehicle group.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.impl.LookerBidderRegistration;

import java.util.Map;

public class RegistrationMap {
    private Map<VehicleGroupKey, BidderRegistrations> data;
    private AccountRep rep;
    
    public RegistrationMap(AccountRep rep, Map<VehicleGroupKey, BidderRegistrations> data) {
        this.data = data;
        this.rep = rep;
    }
    
    /**
     * Looks up by the group's key. On a miss it builds a fresh collection holding one looker
     * registration for the rep and does not store it back in the map, so size counts only the
     * entries that were supplied.
     */
    public BidderRegistrations getRegistrations(VehicleGroup vg) {
        VehicleGroupKey key = vg.getKey();
        BidderRegistrations bidderRegistrations = data.get(key);
        // for no registrations; make a look-only registration
        if (bidderRegistrations == null) {
            bidderRegistrations = new BidderRegistrations();
            bidderRegistrations.add(new LookerBidderRegistration(vg, rep));
        }
        return bidderRegistrations;
    }
    
    public int size() {
        return data.size();
    }
}
