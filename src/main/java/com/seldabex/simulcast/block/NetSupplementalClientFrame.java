/*
 * Adds a status line at the bottom of the client window, showing the status.default text until
 * setStatus replaces it. Closing the window stops the client first.
 */
package com.seldabex.simulcast.block;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;

public abstract class NetSupplementalClientFrame extends SupplementalClientFrame {

    private JLabel status;
    
    public NetSupplementalClientFrame(SupplementalClient client) {
        super(client);
        status = new JLabel();
        // Routes WINDOW_CLOSING to processWindowEvent even when no window listener is attached.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        getContentPane().add(status, BorderLayout.SOUTH);
        status.setText(client.getResources().getString("status.default"));
    }
    
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            // This runs before super handles the event, because EXIT_ON_CLOSE ends the JVM there.
            getSuppClient().stop();
        }

        super.processWindowEvent(e);
    }
    
    public void setStatus(String msg) {
        status.setText(msg);
    }
}
