package com.seldabex.simulcast.core.impl;

import com.seldabex.simulcast.core.BuyPermission;
import com.seldabex.simulcast.core.RunPermissionKey;

/**
 * Default buy permission class that always returns false. Used if there is no
 * other more practical default.
 */
public class NoBuyPermission implements BuyPermission {
    /**
     * Refuses every run; the key is never read.
     */
    public boolean canBuyRun(RunPermissionKey key) {
        return false;
    }
}
