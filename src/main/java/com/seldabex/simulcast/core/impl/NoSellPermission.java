/*
 * Sell permission that refuses every run without reading the key at all.
 */
package com.seldabex.simulcast.core.impl;

import com.seldabex.simulcast.core.RunPermissionKey;
import com.seldabex.simulcast.core.SellPermission;

public class NoSellPermission implements SellPermission {
    public boolean canSellRun(RunPermissionKey key) {
        return false;
    }
}
