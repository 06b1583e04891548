/*
 * Transport over a URLConnection set up for both input and output, with the protocol name sent as
 * the Protocol request header. Streams are opened on first use and wrapped in buffers. close
 * closes them and drops the connection; unlike the inherited close, it writes no disconnect
 * marker.
 */
package com.seldabex.simulcast.client.transport;

import com.seldabex.simulcast.client.protocol.Protocol;
import com.seldabex.simulcast.utilities.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URLConnection;

/**
 * URLConnection implementation of the Transport interface.
 */
public class URLTransport extends BasicTransport {

    private URLConnection conn;

    public URLTransport(Protocol proto, URLConnection conn) {
        super(proto);
        this.conn = conn;

        //Setup the url connection for bi-direction stream management.
        conn.setDoInput(true);
        conn.setDoOutput(true);
        // Request properties must be set before the connection is made, so this happens in the
        // constructor before any stream is opened.
        conn.setRequestProperty("Protocol", proto.getName());
    }

    public boolean isClosed() {
        return conn == null;
    }

    public void close() {
        if(out != null) {
            IOUtils.shutdown(out);
            this.out = null;
        }
        if(in != null) {
            IOUtils.shutdown(in);
            this.in = null;
        }
        if(conn != null) {
            this.conn = null;
        }
    }

    public DataInputStream getInputStream() throws IOException {
        if(this.in == null) {
            this.in = new DataInputStream(new BufferedInputStream(conn.getInputStream()));
        }
        return in;
    }

    public DataOutputStream getOutputStream() throws IOException {
        if(this.out == null) {
            this.out = new DataOutputStream(new BufferedOutputStream(conn.getOutputStream()));
        }
        return out;
    }

}
