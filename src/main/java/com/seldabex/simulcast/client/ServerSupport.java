package com.seldabex.simulcast.client;

import com.seldabex.simulcast.client.transport.Transport;

import java.io.IOException;
import java.net.SocketAddress;
import java.net.URI;

/**
 * Provides hints as to what server support version of DEMP is in place
 */
public interface ServerSupport
{

    /**
     * Writes any handshake the server needs before login. getTarget may reuse the previous address
     * when reconnect is true.
     */
    void preconnect(Client client, Transport trans) throws IOException;

    SocketAddress getTarget(Client client, boolean reconnect);
    
    URI getTargetUri(Client client);

    boolean isClientPing();

    int getTimeout();

}
