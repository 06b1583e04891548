/*
 * Stream transport that leaves framing to a Protocol. send passes each message to proto with the
 * output stream, and receive reads one message from the input stream and signals the handler when
 * one arrived. Subclasses supply the streams by overriding the getters, which here just return the
 * fields.
 */
package com.seldabex.simulcast.client.transport;

import com.seldabex.simulcast.client.protocol.Protocol;
import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.utilities.IOUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Base level implementation for transports that communicate with streams of bits.
 */
public abstract class BasicTransport extends AbstractTransport {

    protected DataInputStream in;
    protected DataOutputStream out;
    protected Protocol proto;

    protected BasicTransport(Protocol proto) {
        super();
        if(proto == null) {
            throw new NullPointerException("Protocol may not be null");
        } else {
            this.proto = proto;
        }
    }

    /**
     * Writes the disconnect marker first and ignores any failure, then closes both streams and
     * nulls them so a second close does nothing.
     */
    public void close() {
        if(out != null) {
            try {
                //DEMP protocol: 0x0ffff is the disconnect message
                out.writeShort(-1);
            } catch(Exception e) {
                // don't care.
            }
            IOUtils.shutdown(out);
            this.out = null;
        }
        if(in != null) {
            IOUtils.shutdown(in);
            this.in = null;
        }
    }

    public DataInputStream getInputStream() throws IOException {
        return in;
    }

    public DataOutputStream getOutputStream() throws IOException {
        return out;
    }

    public void send(Message msg) throws IOException {
        proto.send(msg, getOutputStream());
    }


    public Message receive() throws IOException {
        Message msg = proto.receive(getInputStream());
        // A null result does not count as a received message.
        if(handler != null) {
            if(msg != null) {
                handler.messageReceived();
            }
        }
        return msg;
    }

    public void write(byte[] msg) throws IOException {
        DataOutputStream out = getOutputStream();
        out.write(msg);
        out.flush();
    }
}
