package com.seldabex.simulcast.messaging;

/**
 * The <code>MessageReceiver</code> interface defines a named receiver
 * of messages together with the processor that handles them.
 *
 */
public interface MessageReceiver {

    /**
     * Return a processor that will handle message exchanges for this
     * receiver.
     *
     * @return a processor that will handle message exchanges for this receiver.
     */
    public MessageProcessor getProcessor();

    /**
     * Return the name of this receiver.
     *
     * @return this message channel receiver's name
     */
    public String getName();

}
