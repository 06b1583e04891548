/*
 * Connects a client to a Simulcast server over a websocket, logs in synchronously, and retries
 * with backoff when asked to reconnect. connect(boolean) rebuilds the server support, drops queued
 * messages and builds a login. connect(Message, boolean) opens a fresh SimulcastClientWebSocket
 * and sends the login through synchronousSendAndReceive, which blocks on a latch until the socket
 * hands back a LOGINRESP. Only after a valid reply does it set isLoggedIn, fire the connect or
 * reconnect event, start the queue processor thread, send user info and count the connection.
 * shutdown undoes this: it closes the socket, clears the login flag and stops the thread.
 */
package com.seldabex.simulcast.client;

import com.seldabex.simulcast.client.transport.SimulcastClientWebSocket;
import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.MessageReceiver;
import com.seldabex.simulcast.messaging.messages.LOGINRESPMessage;
import com.seldabex.simulcast.utilities.Constants;
import com.seldabex.simulcast.utilities.ThreadUtils;

import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Simulcast WebSocket client
 */
public class WebSocketClient extends Client {

    /**
     * Current websocket; null before the first connect and after each shutdown, which isConnected
     * and disconnect treat as not connected.
     */
    private SimulcastClientWebSocket simulcastClientWebSocket;

    /**
     * Filled once in the constructor from ClientInfo, then passed to every new
     * SimulcastClientWebSocket for its handshake.
     */
    private final Map<String, String> httpHeaders = new HashMap<>();
    /**
     * Set only after a valid LOGINRESP and cleared by shutdown, so an open socket that has not
     * finished login still counts as disconnected.
     */
    protected boolean isLoggedIn;

    /**
     * Milliseconds; base for the doubling wait between reconnect attempts and for the final pause
     * once all attempts fail.
     */
    protected static final int RECONNECT_BASE_WAIT_TIME = 100;
    protected static final int MAX_RECONNECT_RETRIES    = 5;

    public WebSocketClient(ClientInfo info, MessageReceiver handler) {
        super(info, handler);
        this.connectionType = "WEBSOCKET";

        this.isLoggedIn = false;

        httpHeaders.put("origin", info.getOrigin());
        httpHeaders.put("user-agent", info.getUserAgent());
        httpHeaders.put("x-forwarded-for", info.getIpAddress());
    }

    @Override
    public void connect(boolean override) {
        // Tears down any previous socket and queue processor thread before a fresh login.
        if (simulcastClientWebSocket != null) shutdown();

        // Server support is rebuilt from the channel key on every user-driven connect; reconnect
        // skips this and keeps the current one.
        this.setServerSupport(new LaneServerSupport(getChannelKey()));

        try {
            // Messages queued before this login are dropped.
            queue.clear();
            connect(createLogin(override), false);
        }
        catch (ConnectionException cx) {
            log.error(cx.getMessage());
            fireOnConnectFailed(cx.getCode());
        }
        catch (Exception ex) {
            log.error("Connection failed", ex);
            fireOnConnectFailed(Constants.UNKNOWN_ERROR);
        }
    }

    /**
     * Opens a new socket and performs a blocking login with msg, throwing ConnectionException when
     * the response is missing or invalid so the caller decides whether to retry. The steps after
     * login run only on success.
     */
    protected void connect(Message msg, boolean reconnect) throws Exception {
        URI wsUri = support.getTargetUri(this);

        int timeout = support.getTimeout();

        // Guards against a live socket left by an earlier attempt; shutdown also stops the queue
        // thread.
        if (simulcastClientWebSocket != null && simulcastClientWebSocket.isConnected()) {
            shutdown();
        }

        // The constructor blocks until the handshake completes and throws ConnectionException if
        // it fails, so the socket is open when the login is sent.
        simulcastClientWebSocket = new SimulcastClientWebSocket(wsUri, handler, getClientType(), timeout, httpHeaders);

        // Null means no LOGINRESP was captured within the 10-second wait, for example when onClose
        // released the latch.
        LOGINRESPMessage response = synchronousSendAndReceive(msg);

        if (response == null) {
            throw new ConnectionException(Constants.UNKNOWN_ERROR);
        }
        else if (!response.isValid()) {
            if (response.getErrorCode() != null) {
                // ALREADY_LOGGED_IN closes the socket here; reconnect stops retrying on this code
                // so the user can connect again with override.
                if (response.getErrorCode().intValue() == Constants.ALREADY_LOGGED_IN) {
                    shutdown();
                }
                throw new ConnectionException(response.getErrorCode().intValue());
            }
            else {
                throw new ConnectionException(Constants.UNKNOWN_ERROR);
            }
        }

        isLoggedIn = true;

        // connectionCount rises only at the end of a successful connect, so a reconnect before any
        // earlier success is reported as a first connect with attributes.
        if (reconnect && connectionCount.get() > 0) {
            fireOnReconnect();
        }
        else {
            fireOnConnect(response.getAttributes().getAttributeMap());
        }

        log.debug("Starting queueProcessorThread");
        // Started only after login succeeded; shutdown interrupts it and clears the field.
        queueProcessorThread = new Thread(new QueueProcessor(), ThreadUtils.getThreadName("QueueProcessor"));
        queueProcessorThread.start();

        sendUserClientInfoMessage();

        connectionCount.incrementAndGet();
    }

    /**
     * Retries login with a reconnect message until connected or MAX_RECONNECT_RETRIES attempts
     * have run, sleeping a backoff before each. A failed attempt shuts the socket down before the
     * next one. A rejection with ALREADY_LOGGED_IN ends the loop at once with onConnectFailed and
     * skips onConnectionLost.
     */
    @Override
    public void reconnect() {
        log.debug("Attempting to reconnect");

        int attempts = 0;

        while (attempts < MAX_RECONNECT_RETRIES && !isConnected()) {
            long waitTime;
            attempts++;

            // Attempt n waits base * 2^n plus jitter, so with base 100 the five attempts wait from
            // about 200 ms up to about 3200 ms.
            waitTime = calculateExponentialBackoff(RECONNECT_BASE_WAIT_TIME, attempts);

            log.debug("Reconnect attempt#" + attempts +                  //
                      " for channel="      + strategy.getChannelKey() + //
                      " ,token="           + strategy.getToken() +      //
                      ", waiting="         + waitTime);                 //

            fireOnReconnecting(attempts);

            try {
                Thread.sleep(waitTime);

                connect(createReconnect(), true);
            }
            catch (InterruptedException ex) {
                // Restores the interrupt flag, so each later Thread.sleep throws at once and the
                // remaining attempts skip connect.
                Thread.currentThread().interrupt();
            }
            catch (ConnectionException cx) {
                log.warn("Failed Reconnect attempt#" + attempts +         //
                        " for channel="              + strategy.getChannelKey() +   //
                        " ,token="                   + strategy.getToken() +        //
                        ", message="                 + cx.getMessage());            //
                if (cx.getCode() == Constants.ALREADY_LOGGED_IN) {
                    log.debug("exiting to allow user to override...");
                    fireOnConnectFailed(cx.getCode());
                    return;
                }
                else if (simulcastClientWebSocket != null) {
                    shutdown();
                }
            }
            catch (Exception ex) {
                log.warn("Failed Reconnect attempt#" + attempts +         //
                        " for channel="              + strategy.getChannelKey() +   //
                        " ,token="                   + strategy.getToken() +        //
                        ", message="                 + ex.getMessage());            //
                if (simulcastClientWebSocket != null) {
                    shutdown();
                }
            }
        }

        if (!isConnected()) {
            if (simulcastClientWebSocket != null) {
                shutdown();
            }

            // Base plus a random share of four times the base, so the pause before reporting loss
            // is at least 100 ms.
            long waitTime = WebSocketClient.RECONNECT_BASE_WAIT_TIME +  //
                    rand.nextInt(4 * WebSocketClient.RECONNECT_BASE_WAIT_TIME);

            log.debug("Exhausted Reconnect attempts for channel=" +         //
                      strategy.getChannelKey() + " ,token="  +              //
                      strategy.getToken() +      ", waiting="  + waitTime); //

            try {
                Thread.sleep(waitTime);
            }
            catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }

            fireOnConnectionLost();
        }
        else {
            log.debug("Successful Reconnect after attempt#" + attempts +    //
                      " for channel=" + strategy.getChannelKey() +           //
                      " ,token="      + strategy.getToken());                //
        }
    }

    /**
     * Returns baseWaitTime * 2^numberOfAttempts plus rand.nextInt(150) of jitter, computed in
     * double and cast to long; for base 100 and attempt 3 the fixed part is 800 ms.
     */
    protected long calculateExponentialBackoff(int baseWaitTime, int numberOfAttempts) {
        return (long) (baseWaitTime * Math.pow(2, numberOfAttempts)
                + rand.nextInt(150));
    }

    @Override
    protected void shutdown() {
        log.debug("Closing websocket safely");
        // The socket is closed only if open, but the reference and login flag are always cleared
        // so isConnected reports false afterwards.
        if (simulcastClientWebSocket != null && simulcastClientWebSocket.isConnected()) {
            simulcastClientWebSocket.close();
        }

        simulcastClientWebSocket = null;
        isLoggedIn = false;

        log.debug("Stopping queueProcessorThread if it exists");
        if (queueProcessorThread != null) {
            ThreadUtils.interrupt(queueProcessorThread);
            queueProcessorThread = null;
        }
    }

    public void testLostConn() {
    }

    public void dump(PrintStream out) {
    }

    @Override
    protected void directSend(Message msg) throws IOException {
        // Requires a socket from connect; sendMessage turns msg into JSON text.
        simulcastClientWebSocket.sendMessage(msg);
    }

    @Override
    public boolean isConnected() {
        if (simulcastClientWebSocket == null) return false;
        else {
            return isLoggedIn && simulcastClientWebSocket.isConnected();
        }
    }

    /**
     * With a socket, sends a logoff and waits up to 8000 ms on the client latch; without one, it
     * only fires onDisconnect.
     */
    @Override
    public void disconnect() {
        if (simulcastClientWebSocket != null) {
            latch.reset();
            this.send(createLogoff());
            latch.attempt(8000L);
        }
        else {
            this.fireOnDisconnect();
        }
    }

    /**
     * Puts the socket into synchronous mode before sending, so the LOGINRESP is captured on the
     * socket's thread instead of going to the handler. Waits at most 10 seconds and returns null
     * if no reply was stored, including when onClose released the latch.
     */
    public LOGINRESPMessage synchronousSendAndReceive(Message msg) throws IOException, InterruptedException {
        //In synchronous mode, send the specified message, then block waiting for the server's LOGINRESP response
        final CountDownLatch latch = new CountDownLatch(1);
        simulcastClientWebSocket.enableSynchronousMode(latch);
        directSend(msg);
        latch.await(10L, TimeUnit.SECONDS);
        return simulcastClientWebSocket.retrieveSynchronousLoginResponse();
    }

    /**
     * Sets the websocket instance used by this client.
     */
    void setSimulcastClientWebSocket(SimulcastClientWebSocket simulcastClientWebSocket) {
        // Package-private hook that replaces the socket without connecting or logging in.
        this.simulcastClientWebSocket = simulcastClientWebSocket;
    }
}
