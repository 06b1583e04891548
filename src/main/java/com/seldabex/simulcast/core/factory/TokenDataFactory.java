/*
 * Copies the sale's auction id and sale key, the lane, the user type and the rep's login, id and
 * IP address into a new TokenDataImpl.
 */
package com.seldabex.simulcast.core.factory;

import com.seldabex.simulcast.core.Account;
import com.seldabex.simulcast.core.AccountRep;
import com.seldabex.simulcast.core.Sale;
import com.seldabex.simulcast.core.TokenData;
import com.seldabex.simulcast.core.TokenDataImpl;

import java.math.BigDecimal;

/**
 * factory used to create TokenData
 * 
 *
 */
public class TokenDataFactory {
    public TokenData createTokenData(AccountRep accountRep, Sale auctionSale, int actualLaneNo,
            String userType) {
        TokenDataImpl tokenData = new TokenDataImpl();
        tokenData.setAuctionId(auctionSale.getAuctionId());
        tokenData.setSaleNumber(auctionSale.getSaleKey());
        tokenData.setActualLaneNumber(new BigDecimal(actualLaneNo));
        tokenData.setUserType(userType);
        tokenData.setUserID(accountRep.getLogin().getUserName());
        tokenData.setPassword(accountRep.getLogin().getPassword());
        // The numeric rep id is stored as a decimal string, so 42 becomes "42".
        tokenData.setRepID(String.valueOf(accountRep.getId()));
        tokenData.setUserIpAddr(accountRep.getIpAddress());
        Account initialDealer = accountRep.getInitialDealer();
        // The dealer number falls back to 0 when the rep has no initial dealer or that dealer is
        // not valid. The null test runs first, so a missing dealer never reaches isValid.
        tokenData
        .setDealerNum(initialDealer != null && initialDealer.isValid() ? initialDealer
                .getAutotecId() : 0);
        return tokenData;
    }
}
