package com.seldabex.simulcast.client.transport;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.MessageHandler;

import java.io.IOException;

/**
 * <p>Simulcast client transport that provides the mechanism for sending and receiving messages.</p>
 */
public interface Transport {

    /**
     * <p>Close the transport.</p>
     */
    void close();


    /**
     * <p>Open the transport for receiving messages.</p>
     */
    void start(MessageHandler handler);


    /**
     * <p>Obtain whether this transport is closed or not.</p>
     *
     * @return boolean true if this transport is not active; false otherwise.
     */
    boolean isClosed();


    /**
     * <p>Send the specified message using the underlying transport.</p>
     *
     * @param msg Message to be sent using the underlying transport.
     * @throws IOException
     */
    void send(Message msg) throws IOException;


    /**
     * <p>Send directly to the transport channel.</p>
     *
     * @param msg byte[] to be sent as is.
     * @throws IOException
     */
    void write(byte[] msg) throws IOException;
}
