package com.seldabex.simulcast.client;

import java.util.EventListener;
import java.util.Map;

/**
 * Interface for listening to a {@link Client}. It is recommended to extend {@link ClientAdapter}
 * rather than implement all the interface methods.
 */
public interface ClientListener extends EventListener
{
    /** Event triggered when a connection to the server is lost. */
    void onConnectionLost();

    /**
     * Called with the text of an ENDCHANNEL message, before the client sends its logoff.
     */
    void onEndChannel(String msg);

    /** Event triggered when a connection to the server has been established. */
    void onConnect(Map<String, Object> atts);

    /** Event triggered when an automatic reconnect to the server has been performed. */
    void onReconnect();

    /** Event triggered at each reconnect attempt. */
    void onReconnecting(int attempt);

    /** Event triggered when connecting to the server fails. If reconnecting, then the reconnecting will take place a well. */
    void onConnectFailed(int reason);

    /** Event triggered when client disconnects from server. */
    void onDisconnect();
}
