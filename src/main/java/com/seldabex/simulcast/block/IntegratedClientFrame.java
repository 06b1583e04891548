/*
 * A frame that stops the supplemental client when its window is closed, then disposes itself
 * instead of exiting.
 */
package com.seldabex.simulcast.block;

import java.awt.AWTEvent;
import java.awt.event.WindowEvent;

public class IntegratedClientFrame extends SupplementalClientFrame
{
    public IntegratedClientFrame(SupplementalClient client)
    {
        super(client);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    protected void processWindowEvent(WindowEvent e)
    {
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            // Stops the client before the superclass handles the close and disposes the frame.
            getSuppClient().stop();
        }
        super.processWindowEvent(e);
    }
}
