package com.seldabex.simulcast.core.impl;

import com.seldabex.simulcast.core.AbstractBidderRegistration;
import com.seldabex.simulcast.core.Account;
import com.seldabex.simulcast.core.AccountRep;
import com.seldabex.simulcast.core.BidderRegistration;
import com.seldabex.simulcast.core.RunPermissionKey;
import com.seldabex.simulcast.core.VehicleGroup;

/**
 * This registration is created for "Lookers", users that wish to view the lane
 * and are bound to a vehicle group.
 */
public class LookerBidderRegistration extends AbstractBidderRegistration implements BidderRegistration {

    /**
     * Creates a looker registration for the specified vehicle group and rep.
     * 
     * @param vg the vehicle group in which to create the registration
     * @param rep the sales rep for the looker registration
     */
    public LookerBidderRegistration(VehicleGroup vg, AccountRep rep) {
        // Uses a placeholder "Looker" account and bidder number 0, the number
        // BidderRegistrationImpl refuses to let buy.
        super(new Account("Looker"), rep, vg, 0);
        setInitial(true); // Looker registrations are always initial
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.seldabex.simulcast.core.BidderRegistration#getCreditOptionCode()
     */
    public String getCreditOptionCode() {
        return null;
    }

    /**
     * Lookers have no sale type.
     */
    public String getSaleType() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.seldabex.simulcast.core.BidderRegistration#canBuyRun(com.seldabex.simulcast.core.RunPermissionKey)
     */
    public boolean canBuyRun(RunPermissionKey key) {
        return false;
    }
}
