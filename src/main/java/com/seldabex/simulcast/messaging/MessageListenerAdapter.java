/*
 * Gives every MessageListener callback an empty body, so a subclass overrides only the callbacks
 * it needs; being abstract, it must be subclassed.
 */
package com.seldabex.simulcast.messaging;

/**
 * Empty implementation of the <code>MessageListener</code> interface.
 *
 */
public abstract class MessageListenerAdapter implements MessageListener {

    @Override
    public void onBeforeMessageSent(Message message) {
    }

    @Override
    public void onAfterMessageSent(Message message) {
    }

    @Override
    public void onBeforeMessageReceived(Message message) {
    }

    @Override
    public void onAfterMessageReceived(Message message) {
    }
}
