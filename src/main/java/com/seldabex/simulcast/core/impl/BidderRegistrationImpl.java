package com.seldabex.simulcast.core.impl;

import com.seldabex.simulcast.core.AbstractBidderRegistration;
import com.seldabex.simulcast.core.Account;
import com.seldabex.simulcast.core.AccountRep;
import com.seldabex.simulcast.core.BidderRegistration;
import com.seldabex.simulcast.core.BuyPermission;
import com.seldabex.simulcast.core.RunPermissionKey;
import com.seldabex.simulcast.core.VehicleGroup;

/**
 * Provides a standard implementation of the BidderRegistration interface.
 * 
 */
public class BidderRegistrationImpl extends AbstractBidderRegistration implements BidderRegistration {

    /**
     * Starts non-null, so getCreditOptionCode never returns null unless a caller sets null.
     */
    private String creditOptionCode = "";

    private BuyPermission permission;

    public BidderRegistrationImpl(Account acct, AccountRep rep, VehicleGroup vg, int bidderNum) {
        super(acct, rep, vg, bidderNum);
    }

    public BidderRegistrationImpl(Account acct, AccountRep rep, VehicleGroup vg, 
                                  int bidderNum, boolean initial) {

        super(acct, rep, vg, bidderNum, initial);
    }

    public String getCreditOptionCode() {
        return creditOptionCode;
    }

    /**
     * Sets the credit option code.
     * 
     * @param aCreditOptionCode the code name used to find the credit option
     */
    public void setCreditOptionCode(String aCreditOptionCode) {
        creditOptionCode = aCreditOptionCode;
    }

    /**
     * This call determines if we can buy from a lane, using the buy
     * permission set for this registration.
     *
     */
    public boolean canBuyRun(RunPermissionKey key) {
        // Bidder number 0 cannot buy
        if (0 == this.bidderNumber) {
            return false;
        }
        BuyPermission bp = this.getBuyPermission();

        // A null permission means no restriction, so every run is allowed. Set NoBuyPermission to
        // refuse everything instead.
        if (bp != null) {
            return bp.canBuyRun(key);
        }
        return true; // For clients which do not set buy permissions
    }

    public boolean isOpenRegistration() {
        return !vGroup.getClosed();
    }

    /**
     * Equal when super.equals agrees, or when account, rep and consignor id all match; any
     * BidderRegistration implementation can compare equal.
     */
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            return true;
        }
        if (!(obj instanceof BidderRegistration)) {
            return false;
        }
        BidderRegistration target = (BidderRegistration) obj;
        return this.getAccount().equals(target.getAccount()) && this.getRep().equals(target.getRep())
                && this.getConsignorId().equals(target.getConsignorId());
    }

    public void setBuyPermission(BuyPermission aPermission) {
        this.permission = aPermission;
    }

    private BuyPermission getBuyPermission() {
        return this.permission;
    }

    /**
     * The sale type is the id of the vehicle group's consignor.
     */
    public String getSaleType() {
        return this.vGroup.getConsignor().getId();
    }
}
