package com.seldabex.simulcast.core;

/**
 * Provides a way of showing a bid on a vehicle for display in any list.
 */
public interface BidDisplay
{

}
