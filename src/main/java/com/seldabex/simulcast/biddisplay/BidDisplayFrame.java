/*
 * The frame wires the bid display together. It creates an online-bid flashing strategy for the
 * client and hands the client, content pane, lights and strategy to a BidUIContext, which builds
 * the layout into the content pane.
 */
package com.seldabex.simulcast.biddisplay;

import com.seldabex.simulcast.block.NetSupplementalClientFrame;
import com.seldabex.simulcast.block.SupplementalClient;
import com.seldabex.simulcast.core.LightsConfig;

import javax.swing.JComponent;

public class BidDisplayFrame extends NetSupplementalClientFrame
{

    public BidDisplayFrame( SupplementalClient client, LightsConfig lights )
    {
        super( client );
        FlashingStrategy strategy = new OnlineBidAcceptedFlashingStrategy( client );

        // Initialize UI context with the client, flasher, and lights.
        JComponent cp = (JComponent) getContentPane();
        // Only the constructor's side effect is needed: it adds the built content to cp. That is
        // why pack must come afterwards, so the frame is sized to that content.
        new BidUIContext( client, cp, lights, strategy );
        pack();
        setResizable( false );
    }
}
