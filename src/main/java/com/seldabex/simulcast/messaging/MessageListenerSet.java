package com.seldabex.simulcast.messaging;

import java.util.Set;

/**
 * This interface defines a set of message listeners that can be added to
 * objects that produce or consume messages.
 *
 */
public interface MessageListenerSet extends MessageListener {

    /**
     * These are redeclared from MessageListener. MessageListenerSetImpl forwards each call to
     * every listener in getMessageListeners().
     */
    @Override
    public void onBeforeMessageSent(Message message);

    @Override
    public void onAfterMessageSent(Message message);


    @Override
    public void onBeforeMessageReceived(Message message);

    @Override
    public void onAfterMessageReceived(Message message);

    /**
     * Return the set of message listeners in this set.
     *
     * @return the set of message listeners in this set.
     */
    public Set<MessageListener> getMessageListeners();

}
