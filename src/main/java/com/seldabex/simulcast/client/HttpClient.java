/*
 * Performs one-shot request/response exchanges. Each send opens a fresh URL connection using the
 * ASN protocol, writes one message, reads replies until the transport returns null, and closes the
 * connection. Any Exception is logged rather than thrown, so the caller gets an array that is
 * empty when nothing arrived.
 */
package com.seldabex.simulcast.client;

import com.seldabex.simulcast.client.protocol.AsnProtocol;
import com.seldabex.simulcast.client.transport.BasicTransport;
import com.seldabex.simulcast.client.transport.URLTransport;
import com.seldabex.simulcast.messaging.Message;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sends messages to a URL and collects the responses
 */
public class HttpClient
{
    protected final Log log = LogFactory.getLog(getClass());

    private String url;
    /**
     * Connect timeout in milliseconds; URLConnection treats 0 as no timeout.
     */
    private int timeout;

    /**
     * Creates a new HttpClient without a timeout.
     */
    public HttpClient(String url)
    {
        this(url, 0);
    }


    /**
     * Creates a new HttpClient.
     */
    public HttpClient(String url, int timeout)
    {
        this.url = url;
        this.timeout = timeout;
    }


    public Message[] send(Message msg)
    {
        ArrayList<Message> list = new ArrayList<Message>();

        // A null message yields an empty array without opening a connection.
        if (msg != null)
        {
            BasicTransport trans = null;
            try
            {
                trans = createTransport(url);
                trans.send(msg);
                log.debug("[sent] " + msg);
                Message resp = trans.receive();

                while (resp != null)
                {
                    log.debug("[recv] " + resp);
                    list.add(resp);
                    resp = trans.receive();
                }
            }
            catch (ConnectException cex)
            {
                // A refused connection is logged without a stack trace; other exceptions are
                // logged with one.
                log.error("Failed to send " + msg.getName() + " to " + url + ": " + cex.getMessage());
            }
            catch (Exception ex)
            {
                log.error("Failed to send message: " + msg.getName(), ex);
            }
            finally
            {
                if (trans != null)
                {
                    trans.close();
                }
            }
        }

        return list.toArray(new Message[list.size()]);
    }

    private URLTransport createTransport(String url) throws MalformedURLException, IOException
    {
        URLConnection conn = new URL(url).openConnection();
        // The read timeout is three times the connect timeout, so 5000 gives 15000 ms, and 0
        // leaves both unlimited.
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(3*timeout);  // should be adjusted by channel...
        return new URLTransport(new AsnProtocol(), conn);
    }


}
