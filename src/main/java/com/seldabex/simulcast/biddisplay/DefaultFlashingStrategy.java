package com.seldabex.simulcast.biddisplay;

import com.seldabex.simulcast.block.SupplementalClient;
import com.seldabex.simulcast.core.Buyer;
import com.seldabex.simulcast.core.event.BlockClerkAdapter;
import com.seldabex.simulcast.core.event.LaneModelEventAdapter;

/**
 * Handles the case when we are unable to identify a specific strategy.
 */
class DefaultFlashingStrategy extends AbstractFlashingStrategy
{
    public DefaultFlashingStrategy( SupplementalClient client )
    {
        // FLASH_FOREVER keeps the components flashing until a clerk event below stops them.
        super( client, DefaultFlashComponent.FLASH_FOREVER );
        log.info( "Using default flashing strategy" );
        client.addBlockClerkListener( new BlockEventHandler() );
        client.getModel().addLaneModelListener( new LaneModelEventHandler() );
    }

    // Clear a pending flashing request when these events occur.
    private class BlockEventHandler extends BlockClerkAdapter
    {
        /**
         * Any ask, any accept including undo, and any run change stop all registered components.
         */
        public void onBidAsked()
        {
            stopFlashing();
        }

        public void onBidAccepted( boolean isUndo )
        {
            stopFlashing();
        }

        public void onRunChanged( final boolean isUndo )
        {
            stopFlashing();
        }
    }

    // Determines when flashing is required based on LaneModel events.
    private class LaneModelEventHandler extends LaneModelEventAdapter
    {
        @Override
        public void onBidPlaced( final Buyer buyer, final int amount )
        {
            // Only bids from online buyers start flashing; other bids leave the components as they
            // are.
            if ( buyer.isOnlineBuyer() )
            {
                startFlashing();
            }
        }
    }
    
    
}
