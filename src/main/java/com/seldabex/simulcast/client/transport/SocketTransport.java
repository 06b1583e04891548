/*
 * Transport over a connected Socket that reads messages on its own thread and dispatches them to
 * the handler. start registers the handler and launches a MessageReceiver thread running run.
 * Buffered streams are created from the socket on first use. close stops the thread, writes the
 * disconnect marker through BasicTransport.close and shuts the socket. A null read, a runtime
 * error or an I/O failure ends the loop through connectionLost, which also closes.
 */
package com.seldabex.simulcast.client.transport;

import com.seldabex.simulcast.client.protocol.Protocol;
import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.MessageHandler;
import com.seldabex.simulcast.utilities.NetUtils;
import com.seldabex.simulcast.utilities.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * Socket implementation of the Transport interface.
 */
public class SocketTransport extends BasicTransport implements Runnable {

    private Socket socket;
    private Thread thread;
    /**
     * volatile because close sets it on another thread while run polls it.
     */
    private volatile boolean terminated;

    public SocketTransport(Protocol protocol, Socket s) {
        super(protocol);
        this.socket = s;
    }

    public void start(MessageHandler handler) {
        super.start(handler);
        if(this.thread == null) {
            this.terminated = false;
            this.thread = new Thread(this, ThreadUtils.getThreadName("MessageReceiver"));
            thread.start();
        }
    }

    public void setSoTimeout(int timeout) throws SocketException {
        socket.setSoTimeout(timeout);
    }

    public int getSoTimeout() throws SocketException {
        return socket.getSoTimeout();
    }

    @Override
    public boolean isClosed() {
        // Closed only once close has nulled the socket; a socket the peer has shut still counts as
        // open here.
        return !(socket != null);
    }

    public void close() {
        if(socket != null) {
            if(this.thread != null) {
                // terminated is set first so run leaves its loop once the current read returns or
                // fails.
                terminated = true;
                ThreadUtils.interrupt(thread);
                thread = null;
            }

            super.close();

            if(socket != null) {
                NetUtils.shutdown(socket);
                socket = null;
            }
        }
    }

    public final void run() {
        try {
            // Disables Nagle's algorithm so small messages go out without delay.
            socket.setTcpNoDelay(true);

            while(!terminated) {
                try {
                    Message msg = receive();
                    // Null comes from the protocol's disconnect marker or a missing stream, and is
                    // treated as the peer going away.
                    if (msg == null) {
                        log.warn("received null message. Is the stream closed?");
                        connectionLost();
                        break;
                    }
                    dispatch(msg);
                }
                catch (InterruptedIOException ioe) {
                    //read timed out; keep waiting for the next message
                    continue;
                }
                catch (RuntimeException rex) {
                    // A runtime failure while decoding or in the handler ends the receiver and
                    // reports connection lost.
                    log.error("Unexpected exception!", rex);
                    connectionLost();
                    break;
                }
            }
        }
        catch (IOException ex) {
            // catch what may be caused in closing the socket
            log.warn("Connection lost on IOException", ex);
            // An IOException from setTcpNoDelay or a read, including one caused by close shutting
            // the streams, ends the thread through connectionLost.
            connectionLost();
        }
    }

    public DataInputStream getInputStream() throws IOException {
        // Created once and reused; after close the socket is null, so the field that close nulled
        // is returned.
        if(this.in == null && socket != null) {
            this.in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        }
        return super.getInputStream();
    }

    public DataOutputStream getOutputStream() throws IOException {
        if(this.out == null && socket != null) {
            this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }
        return super.getOutputStream();
    }

    public InetAddress getRemoteAddress() {
        return socket.getInetAddress();
    }

    /**
     * Shuts down output then input without closing the socket, so the receiver's pending read
     * fails and it reports connection lost.
     */
    public void testLostConn() throws IOException {
        if (socket != null) {
            socket.shutdownOutput();
            socket.shutdownInput();
        }
    }
}
