/*
 * Joins a token's auction id, sale key and actual lane number into one channel id string.
 */
package com.seldabex.simulcast.core.factory;

import com.seldabex.simulcast.core.TokenData;

/**
 * factory used to created ChannelIds
 * 
 *
 */
public class ChannelIdFactory {
    public String createChannelId(TokenData tokenData) {
        // The lane is zero-padded to two digits: auction "A1", key "K" and lane 3 give "A1_K_03".
        return String.format("%s_%s_%02d", tokenData.getAuctionId(), tokenData.getSaleNumber().getKey(),
                tokenData.getActualLaneNumber().intValue());
    }
}
