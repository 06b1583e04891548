/*
 * Keeps a concurrent set of listeners and passes each of the four send and receive callbacks on to
 * every member. Listeners are added and removed through chained calls that return this instance,
 * and callers get a read-only view of the live set.
 */
package com.seldabex.simulcast.messaging;

import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Thread-safe set of message listeners that forwards each callback
 * to every registered listener.
 *
 */
public final class MessageListenerSetImpl implements MessageListenerSet {

    private final Set<MessageListener> messageListeners;

    public MessageListenerSetImpl() {
        // Backed by a ConcurrentHashMap, so callbacks can iterate while other threads add or
        // remove listeners without a ConcurrentModificationException, and a null listener is
        // rejected.
        messageListeners = Sets.newSetFromMap(new ConcurrentHashMap<MessageListener, Boolean>());
    }

    @Override
    public final void onBeforeMessageSent(Message message) {
        for (MessageListener l : messageListeners) {
            l.onBeforeMessageSent(message);
        }
    }

    @Override
    public final void onAfterMessageSent(Message message) {
        for (MessageListener l : messageListeners) {
            l.onAfterMessageSent(message);
        }
    }

    @Override
    public final void onBeforeMessageReceived(Message message) {
        for (MessageListener l : messageListeners) {
            l.onBeforeMessageReceived(message);
        }
    }

    @Override
    public final void onAfterMessageReceived(Message message) {
        for (MessageListener l : messageListeners) {
            l.onAfterMessageReceived(message);
        }
    }

    /**
     * Add a MessageListener.
     *
     */
    public final MessageListenerSetImpl addMessageListener(MessageListener l) {
        // Adding a listener that is already present has no effect, so each listener runs once per
        // callback.
        messageListeners.add(l);
        return this;
    }

    /**
     * Remove a MessageListener.
     *
     */
    public final MessageListenerSetImpl removeMessageListener(MessageListener l) {
        messageListeners.remove(l);
        return this;
    }

    @Override
    public final Set<MessageListener> getMessageListeners() {
        // The view reflects later additions and removals but cannot change the set.
        return Collections.unmodifiableSet(messageListeners);
    }

}
