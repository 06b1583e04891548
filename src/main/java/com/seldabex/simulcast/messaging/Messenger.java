package com.seldabex.simulcast.messaging;

/**
 * This interface defines a sender of messages for a request / reply
 * channel. The context of where the messages are sent is derived from
 * the context of how the implementation is used.
 *
 */
public interface Messenger {

    /**
     * Sends an object over the channel.
     *
     * @param o the object to send
     */
    public void send(Message o);
}
