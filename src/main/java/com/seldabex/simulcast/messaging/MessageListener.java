package com.seldabex.simulcast.messaging;

/**
 * The <code>MessageListener</code> interface defines a listener to a channel that
 * will receive the messages produced for or consumed by a channel.
 *
 */
public interface MessageListener {

    /**
     * Called before a message is sent over this channel.
     *
     * @param message the message to send.
     */
    public void onBeforeMessageSent(Message message);

    /**
     * Called after a message has been sent over this channel.
     *
     * @param message the message that was sent.
     */
    public void onAfterMessageSent(Message message);


    /**
     * Called before a message is received from this channel.
     *
     * @param message the message to receive.
     */
    public void onBeforeMessageReceived(Message message);

    /**
     * Called after a message has been received from this channel. <p>
     *
     * The behavior for processing this message can be any combination of:
     *
     *     a) Update some data
     *     b) Generate a reply
     *     c) Perform an action
     *
     * @param message the message that was received.
     */
    public void onAfterMessageReceived(Message message);

}
