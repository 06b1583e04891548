/*
 * Allows selling a run only when the key's seller number maps to an account whose canSell returns
 * true. A seller with no entry in the map gets false.
 */
package com.seldabex.simulcast.core.impl;

import com.seldabex.simulcast.core.Account;
import com.seldabex.simulcast.core.RunPermissionKey;
import com.seldabex.simulcast.core.SellPermission;

import java.util.Map;

public class SellPermissionImpl implements SellPermission {

    Map<Integer, Account> accounts;

    public SellPermissionImpl(Map<Integer, Account> accounts) {
        this.accounts = accounts;
    }


    public boolean canSellRun(RunPermissionKey key) {
        // The int seller number is boxed to an Integer for the map lookup.
        Account acct = accounts.get(key.getSellerNbr());
        return (acct != null && acct.canSell());
    }
}
