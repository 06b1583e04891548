/*
 * Implements every ClientListener callback as an empty method, so a listener can extend it and
 * override only the events it cares about. Client calls each callback on every registered
 * listener, so any event left unoverridden is simply ignored.
 */
package com.seldabex.simulcast.client;

import java.util.Map;

/**
 * Adapater base class for ClientListeners
 */
public class ClientAdapter implements ClientListener
{

    /**
     * @see com.seldabex.simulcast.client.ClientListener#onConnectionLost()
     */
    public void onConnectionLost()
    {
    }

    public void onEndChannel(String msg)
    {
    }

    /**
     * @see com.seldabex.simulcast.client.ClientListener#onConnectFailed(int)
     */
    public void onConnectFailed(int reason)
    {
    }

    /**
     * @see com.seldabex.simulcast.client.ClientListener#onDisconnect()
     */
    public void onDisconnect()
    {
    }

    /**
     * @see com.seldabex.simulcast.client.ClientListener#onConnect(java.util.Map)
     */
    public void onConnect(Map<String, Object> atts)
    {
    }

    /**
     * @see com.seldabex.simulcast.client.ClientListener#onReconnect()
     */
    public void onReconnect()
    {
    }

    /**
     * @see com.seldabex.simulcast.client.ClientListener#onReconnecting(int)
     */
    public void onReconnecting(int attempt)
    {
    }

}
