package com.seldabex.simulcast.messaging;

/**
 * The registry of OIDs for the Simulcast system. Loads the message
 * OID to class mappings from the local resource file.
 *
 */
public class SimulcastRegistry extends MessageRegistry {

    private static final String oidMap = "/META-INF/oidmaps/messages.properties";

    public SimulcastRegistry() {
        super();
        // Must follow super(), because the table it fills is created in the superclass
        // constructor.
        initLocalVars(oidMap);
    }

}
