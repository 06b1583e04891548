package com.seldabex.simulcast.client.protocol;

import com.seldabex.simulcast.messaging.Message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * <p>Simulcast client encoding/decoding protocol.</p>
 */
public interface Protocol {

    /**
     * Obtain the name of this protocol.
     *
     * @return the name of this protocol.
     */
    String getName();


    /**
     * <p>Send specified message to the specified output.</p>
     *
     * @param msg Message The message that will be serialized to the outputstream.
     * @param out DataOutputStream
     * @throws IOException
     */
    void send(Message msg, DataOutputStream out) throws IOException;


    /**
     * <p>Receive a message from the specified inputstream.</p>
     *
     * @param in DataInputStream
     * @return Message The deserialized message object.
     * @throws IOException
     */
    Message receive(DataInputStream in) throws IOException;
}
