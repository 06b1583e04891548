package com.seldabex.simulcast.messaging;

/**
 * Interface for components of the messaging system that need to handle
 * incoming messages.
 *
 */
public interface MessageHandler {

    /**
     * This method receives messages that should be processed.
     *
     * @param message the message to process.
     */
    public void receive(Message message);

    /**
     * This method is called when the connection is lost and the message
     * handler should shutdown.
     */
    public void connectionLost();

    /**
     * Called when a MessageReceiver (ChannelHandler) receives a message. This
     * method should be used to update reciever activity times.
     */
    public void messageReceived();

}
