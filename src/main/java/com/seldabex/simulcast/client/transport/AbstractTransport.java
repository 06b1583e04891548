/*
 * Base transport that holds the single MessageHandler given to start and routes inbound messages
 * and connection loss to it. start throws if a handler is already set; dispatch and connectionLost
 * do nothing without one, and connectionLost closes the transport before notifying.
 */
package com.seldabex.simulcast.client.transport;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.MessageHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract implementation of a transport.
 */
public abstract class AbstractTransport implements Transport {

    protected Log log = LogFactory.getLog(getClass());

    protected MessageHandler handler;

    protected AbstractTransport() {
        super();
    }

    public void start(MessageHandler handler) {
        if(this.handler != null) {
            throw new IllegalStateException("Already started!");
        } else {
            this.handler = handler;
        }
    }

    public final void dispatch(Message msg) {
        if(handler != null) {
            handler.receive(msg);
        }
    }

    protected final void connectionLost() {
        close();
        if(handler != null) {
            handler.connectionLost();
        }
    }
}
