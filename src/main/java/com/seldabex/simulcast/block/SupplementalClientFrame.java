/*
 * Base window for supplemental clients; it takes its title from the application.name resource and
 * keeps the client it belongs to.
 */
package com.seldabex.simulcast.block;

import javax.swing.JFrame;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class SupplementalClientFrame extends JFrame {

    protected Log log = LogFactory.getLog(this.getClass());

    private SupplementalClient client;

    public SupplementalClientFrame(SupplementalClient client) {
        // The client's resources are read during construction, so the client must be able to
        // supply them before the frame is built.
        super(client.getResources().getString("application.name"));
        this.client = client;
    }

    public SupplementalClient getSuppClient() {
        return client;
    }

}
