/*
 * Flashes its registered components while the high bidder on an accepted bid is an online buyer.
 * It stops flashing when a bid from any other bidder is accepted or when the run changes. The
 * client and 20000L are handed to AbstractFlashingStrategy, and the listener is registered at
 * construction.
 */
package com.seldabex.simulcast.biddisplay;

import com.seldabex.simulcast.block.SupplementalClient;
import com.seldabex.simulcast.core.event.BlockClerkAdapter;

/**
 * Flashing strategy for online bid accepted event.
 */
class OnlineBidAcceptedFlashingStrategy extends AbstractFlashingStrategy {

    /**
     * Sole constructor.
     */
    public OnlineBidAcceptedFlashingStrategy(SupplementalClient client) {
        super(client, 20000L);
        log.info("Using online bid accepted flashing strategy");
        client.addBlockClerkListener(new BlockEventHandler());
    }
    
    private class BlockEventHandler extends BlockClerkAdapter {
        @Override
        public void onBidAccepted(boolean isUndo) {
            // The check runs for undo events too, so undoing back to an online high bid restarts
            // the flashing.
            if (client.getModel().getHighBidder().isOnlineBuyer()) {
                startFlashing();
            } else {
                stopFlashing();
            }
        }
        @Override
        public void onRunChanged(boolean isUndo) {
            stopFlashing();
        }
    }

}
