package com.seldabex.simulcast.messaging;

/**
 * An <code>MessageProcessor</code> instance identifies an object that
 * can receive messages and process them. The object
 * receiving the message, and the source of the message is defined by
 * the context of how the instance is used.
 *
 */
public interface MessageProcessor {

    /**
     * This method returns the name of this processor. The name of the
     * processor identifies it to the component dispatching messages.
     *
     * @return the unique name of the processor
     */
    public String getName();

    /**
     * This method is called by the component generating messages to
     * give the receiver of the message a chance to process the message.
     *
     * @param message the message to process.
     * @param replyTo the messenger associated with the message source.
     */
    public void processMessage(Message message, Messenger replyTo);


}
