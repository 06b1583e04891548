package com.seldabex.simulcast.core.impl;

import com.seldabex.simulcast.core.Account;
import com.seldabex.simulcast.core.BuyPermission;
import com.seldabex.simulcast.core.ConsignorFranchiseMap;
import com.seldabex.simulcast.core.RunPermissionKey;
import com.seldabex.simulcast.utilities.Objects;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Simple permission class that compares the dealer's franchise codes against
 * the group codes of a run.
 */
public class BuyPermissionImpl implements BuyPermission {
    protected Account account;

    private Set<String> dealerFranchiseCodes;

    private ConsignorFranchiseMap groupFranchiseMap;

    /**
     * franchiseCodes is used without a null check, so it must be non-null. A null map becomes an
     * empty one.
     */
    public BuyPermissionImpl(Account account, Set<String> franchiseCodes, ConsignorFranchiseMap groupFranchiseMap) {
        this.account = account;
        this.dealerFranchiseCodes = franchiseCodes;
        this.groupFranchiseMap = Objects.ifNull(groupFranchiseMap, new ConsignorFranchiseMap());
    }

    /**
     * Returns true if the account can buy a vehicle from a specific vehicle group
     * in a specific run.
     * 
     * @param key contains information about the run
     * @return whether the account can buy the vehicle
     */
    public boolean canBuyRun(RunPermissionKey key) {
        // The ownership and operator checks come before the open check, so they also apply to open
        // runs.
        if (key.getSellerNbr() == account.getAutotecId() && key.getOperatorNbr() == 0) {
            return false; // without an operator, sellers can't
                          // buy from themselves.
        }

        // Applies whether or not the seller number also matches.
        if (key.getOperatorNbr() == account.getAutotecId()) {
            return false; // operators themselves cannot buy from
                          // participating accounts.
        }

        if (key.isOpened()) {
            return true; // open runs are available to every bidder
        }

        Set<String> groupCodes = key.getGroupCodes();
        // Group code "OPEN" grants access even when the run itself is not flagged open.
        if (groupCodes.contains("OPEN")) { // in case the run isn't
                                           // open, but a
                                           // group code is
                                           // OPEN
            return true;
        }

        return hasFranchiseCode(groupCodes);
    }

    public Set<String> getDealerFranchiseCodes() {
        return this.dealerFranchiseCodes;
    }

    /**
     * This method queries the group franchise map for whether this buyer can
     * access any of the given vehicle groups.
     */
    protected boolean hasFranchiseCode(Set<String> groupCodes) {
        boolean found = false;
        for (Iterator<String> g = groupCodes.iterator(); g.hasNext() && !found;) {
            String groupCode = g.next();
            List<String> franchiseCodes = this.groupFranchiseMap.getFranchiseCodes(groupCode);
            // Unmapped group codes return null and fall through to the direct check.
            if (franchiseCodes != null) {
                for (Iterator<String> i = franchiseCodes.iterator(); i.hasNext() && !found;) {
                    if (this.dealerHasFranchiseCode(i.next())) {
                        found = true; // dealer has one of the group's
                                      // mapped franchise codes
                    }
                }
            }

            if (!found) {
                found = this.dealerHasFranchiseCode(groupCode);
            }
        }
        return found;
    }

    private boolean dealerHasFranchiseCode(String franchiseCode) {
        return this.dealerFranchiseCodes.contains(franchiseCode);
    }
}
