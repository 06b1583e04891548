/*
 * Websocket transport built on the Java-WebSocket client that carries Message objects as JSON text
 * through Jackson. The constructor connects and blocks up to 15 seconds, using a TLS socket for
 * wss, and turns each failure into a ConnectionException code. Inbound text is decoded and passed
 * to the MessageHandler. While synchronous mode is on, the first LOGINRESP is stored instead and
 * the caller's latch released. onClose also releases that latch and reports abnormal closes as
 * connection lost.
 */
package com.seldabex.simulcast.client.transport;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.seldabex.simulcast.client.ConnectionException;
import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.MessageHandler;
import com.seldabex.simulcast.messaging.messages.LOGINRESPMessage;
import com.seldabex.simulcast.utilities.Constants;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

public class SimulcastClientWebSocket extends WebSocketClient {

    MessageHandler messageHandler;
    ObjectWriter objectWriter;
    ObjectReader objectReader;
    /**
     * Set on the caller's thread by enableSynchronousMode and read on the websocket's callback
     * thread in onMessage; cleared after the first LOGINRESP so later ones reach the handler.
     */
    volatile boolean isSynchronous;
    CountDownLatch latch;
    /**
     * Written before the latch is counted down, so the waiting caller reads it after await
     * returns.
     */
    volatile LOGINRESPMessage synchronousReply;


    protected final Log log;

    public SimulcastClientWebSocket(URI serverUri, MessageHandler messageHandler, String name, int timeout, Map<String, String> headers) throws ConnectionException {

        super(serverUri, headers);
        // The logger is named by the caller-supplied name, the client type in WebSocketClient.
        log         = LogFactory.getLog(name);
        this.messageHandler = messageHandler;

        final ObjectMapper objectMapper = new ObjectMapper();
        // Reader and writer are bound to Message, so every frame is read and written as that type.
        objectReader = objectMapper.readerFor(Message.class);
        objectWriter = objectMapper.writerFor(Message.class);

        //will set the connectionLostTimeout for the connection; to disable this just set it to 0
        setConnectionLostTimeout(timeout);

        boolean success;
        try {
            // false means the handshake did not complete within 15 seconds, reported as
            // SERVER_UNREACHABLE.
            success = connectWithProtocol(serverUri.getScheme());
        }
        catch (InterruptedException ie) {
            throw new ConnectionException(Constants.SERVER_LOST);
        }
        catch (NoSuchAlgorithmException nsae) {
            log.error("Use of WSS protcol requires TLSv1.2. This JRE does not support TLSv1.2. Java Runtime must be upgraded", nsae);
            throw new ConnectionException(Constants.UNKNOWN_ERROR);
        }
        catch (KeyManagementException kme) {
            log.error("Error with the default key of the Java Runtime", kme);
            throw new ConnectionException(Constants.UNKNOWN_ERROR);
        }
        catch (IOException ioe) {
            log.error("Error creating socket for SSL connection", ioe);
            throw new ConnectionException(Constants.UNKNOWN_ERROR);
        }
        catch (KeyStoreException kse) {
            log.error("Error with key store", kse);
            throw new ConnectionException(Constants.UNKNOWN_ERROR);
        }
        catch (UnrecoverableKeyException uke) {
            log.error("Key is unrecoverable", uke);
            throw new ConnectionException(Constants.UNKNOWN_ERROR);
        }
        catch (CertificateException ce) {
            log.error("Error with certificate", ce);
            throw new ConnectionException(Constants.UNKNOWN_ERROR);
        }
        if (!success) {
            throw new ConnectionException(Constants.SERVER_UNREACHABLE);
        }
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        log.debug(">>>>Web Socket opened:  " + serverHandshake.toString());
    }

    @Override
    public void onMessage(String text) {
        log.debug(">>>>Message Received: " + text);

        // If parsing fails the stack trace is printed and message stays null, which takes the else
        // branch.
        Message message = null;
        try {
            message = objectReader.readValue(text);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only a LOGINRESP ends synchronous mode; other messages arriving during login go to the
        // handler as usual.
        if (isSynchronous && message instanceof LOGINRESPMessage) {
            synchronousReply = (LOGINRESPMessage) message;
            this.isSynchronous = false;
            latch.countDown();
        }

        else {
            messageHandler.receive(message);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        log.debug(">>>>Web Socket Connection Closed, Code: " + code + ", Closed By Remote: " + remote + ", Additional Info: " + reason);

        // Releases any thread blocked in synchronousSendAndReceive so it returns at once with no
        // reply stored.
        while(latch != null && latch.getCount() > 0) {
            latch.countDown();
        }

        // A 403 during the handshake is only logged as misconfiguration. NORMAL and
        // NEVER_CONNECTED closes are also silent. Every other close code calls connectionLost on
        // the handler.
        if (code == CloseFrame.PROTOCOL_ERROR && reason != null && reason.contains("403 Forbidden")) {
            //The websocket connection is not authorized, so a 403 response has been received from the server
            //The client has been misconfigured
            log.info("client is misconfigured");
        }
        else if (code != CloseFrame.NORMAL && code != CloseFrame.NEVER_CONNECTED) {
            //The connection was abnormally closed, so we need to let the Client know
            messageHandler.connectionLost();
        }
    }

    @Override
    public void onError(Exception e) {
        log.error("Exception encountered with WebSocket Connection", e);
    }

    public boolean isConnected() {
        return this.isOpen();
    }

    public void sendMessage(Message message) {
        try {
            // Jackson writes UTF-8 bytes, which are decoded back to a String for a text frame; a
            // serialization error is printed and nothing is sent.
            String messageData = new String(objectWriter.writeValueAsBytes(message), StandardCharsets.UTF_8);
            log.debug(">>>>Sending across Web Socket: " + messageData);
            this.send(messageData);

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before the request is sent, so a fast reply cannot reach the handler first.
     */
    public void enableSynchronousMode(CountDownLatch latch) {
        this.latch = latch;
        this.isSynchronous = true;
    }

    public LOGINRESPMessage retrieveSynchronousLoginResponse() {
        return synchronousReply;
    }

    /**
     * For wss, installs a socket from a TLS context that uses the JRE's default key and trust
     * managers; other schemes keep the library's plain socket. Blocks up to 15 seconds for the
     * handshake.
     */
    private boolean connectWithProtocol(String protocol) throws InterruptedException, NoSuchAlgorithmException, KeyManagementException, IOException, KeyStoreException, UnrecoverableKeyException, CertificateException {
        if("wss".equals(protocol)) {
            //Define the SSLSocket on the websocket for secure connections
            SSLContext sslContext = SSLContext.getInstance( "TLS" );
            sslContext.init( null, null, null ); // will use java's default key and trust store
            SSLSocketFactory factory = sslContext.getSocketFactory();
            Socket socket = factory.createSocket();
            this.setSocket(socket);
        }
        return this.connectBlocking(15, TimeUnit.SECONDS);
    }
}
