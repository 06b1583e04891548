/*
 * Abstract messaging client that queues outgoing messages for a background sender, dispatches
 * incoming ones, and reports connection events to listeners. Subclasses supply the transport
 * through connect, disconnect, reconnect, shutdown and directSend. Login details come from a
 * SimulcastLoginStrategy and server behaviour from a ServerSupport, and both are set before
 * connecting. send puts messages on a shared queue that QueueProcessor drains into directSend,
 * adding pings when the client is expected to send them. Incoming messages reach
 * ClientMessageHandler, which handles logoff, end-of-channel and ping itself and passes the rest
 * to the receiver's processor. The latch lets threads wait for a logoff response.
 */
package com.seldabex.simulcast.client;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.MessageHandler;
import com.seldabex.simulcast.messaging.MessageReceiver;
import com.seldabex.simulcast.messaging.Messenger;
import com.seldabex.simulcast.messaging.messages.ENDCHANNELMessage;
import com.seldabex.simulcast.messaging.messages.LOGINMessage;
import com.seldabex.simulcast.messaging.messages.LOGOFFMessage;
import com.seldabex.simulcast.messaging.messages.LOGOFFRESPMessage;
import com.seldabex.simulcast.messaging.messages.PINGMessage;
import com.seldabex.simulcast.messaging.messages.USERINFOMessage;
import com.seldabex.simulcast.utilities.NetUtils;
import com.seldabex.simulcast.utilities.ThreadUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class Client implements Messenger
{
    protected final Log log;

    /**
     * Guarded by its own monitor in every add, remove and fire method. While a fire method is
     * dispatching, add or remove calls from other threads wait until it finishes.
     */
    private final List<ClientListener> clientListeners = new ArrayList<ClientListener>();

    private ClientInfo info;

    Random rand = new Random();

    /**
     * Each strategy-backed method delegates directly to the strategy, so setStrategy must be
     * called first or a NullPointerException is thrown.
     */
    public String getToken(){
        return this.strategy.getToken();
    }
    public String getChannelKey(){
        return this.strategy.getChannelKey();
    }

    public LOGOFFMessage createLogoff()
    {
        return this.strategy.createLogoff();
    }
    public LOGINMessage createLogin(boolean override)
    {
        return this.strategy.createLogin(override);
    }
    public LOGINMessage createReconnect()
    {
        return this.strategy.createReconnect();
    }
    public String getAppType() {
        return this.strategy.getAppType();
    }

    public abstract void reconnect();

    protected abstract void shutdown();

    public abstract void connect(boolean override);
    public abstract boolean isConnected();
    public abstract void disconnect();

    protected abstract void directSend(Message msg) throws IOException;

    /**
     * Released by the handler when a LOGOFFRESP arrives, so a thread can block on it until logoff
     * completes.
     */
    protected Latch latch = new Latch();

    protected MessageHandler handler;

    /**
     * Shared between send, which only offers, and QueueProcessor, which consumes it. Because the
     * queue is unbounded, offers do not block.
     */
    protected BlockingQueue<Message> queue;
    protected SimulcastLoginStrategy strategy;
    protected ServerSupport support;

    Thread queueProcessorThread;

    /**
     * Reported as the connect count in each USERINFO message.
     */
    final AtomicInteger connectionCount;
    protected String connectionType;



    /**
     * The logger is named after the receiver. The handler is bound to both the receiver and this
     * client so processed messages can be answered through it.
     */
    public Client(ClientInfo info, MessageReceiver receiver)
    {
        this.info = info;
        this.log = LogFactory.getLog(receiver.getName());
        this.handler = new ClientMessageHandler(receiver, this);
        this.queue = new LinkedBlockingQueue<Message>();
        this.connectionCount = new AtomicInteger();
    }

    public void setStrategy(SimulcastLoginStrategy strategy){
        this.strategy = strategy;
    }

    public Locale getClientLocale() {
        return info.getLocale();
    }

    public String getClientType() {
        return info.getClientType();
    }

    public String getHelperUrl() {
        return info.getHelperUrl();
    }

    public String getUserAgent() {
        return info.getUserAgent();
    }

    public void setServerSupport(ServerSupport support)
    {
        // Must be called while disconnected. QueueProcessor and the handler read support for the
        // ping mode, so swapping it mid-connection is refused.
        if (isConnected())
        {
            throw new IllegalStateException("Cannot switch client type when connected");
        }
        this.support = support;
    }

    /**
     * Queues a message for sending. While disconnected only PINGs are queued.
     */
    public void send(Message msg)
    {
        // Null is ignored. Other messages are silently dropped while disconnected, but PINGs are
        // let through so keepalives can still be queued.
        if (msg != null && (isConnected() || msg instanceof PINGMessage))
        {
            queue.offer(msg);
        }
    }


    public void addClientListener(ClientListener listener)
    {
        synchronized (clientListeners)
        {
            clientListeners.add(listener);
        }
    }


    public void removeClientListener(ClientListener listener)
    {
        synchronized (clientListeners)
        {
            clientListeners.remove(listener);
        }
    }


    /**
     * Every fire method follows the same pattern: a listener that throws an Exception is logged
     * and skipped, so the remaining listeners still receive the event.
     */
    protected void fireOnConnectionLost()
    {
        synchronized (clientListeners)
        {
            for (ClientListener cl : clientListeners)
            {
                try
                {
                    cl.onConnectionLost();
                }
                catch (Exception t)
                {
                    log.error("ClientListener.onConnectionLost() threw unchecked exception", t);
                }
            }
        }
    }

    protected void fireOnEndChannel(String msg)
    {
        synchronized (clientListeners)
        {
            for (ClientListener cl : clientListeners)
            {
                try
                {
                    cl.onEndChannel(msg);
                }
                catch (Exception t)
                {
                    log.error("ClientListener.onEndChannel() threw unchecked exception", t);
                }
            }
        }
    }

    protected void fireOnConnect(Map<String, Object> atts)
    {
        synchronized (clientListeners)
        {
            for (ClientListener cl : clientListeners)
            {
                try
                {
                    cl.onConnect(atts);
                }
                catch (Exception t)
                {
                    log.error("ClientListener.onConnect() threw unchecked exception", t);
                }
            }
        }
    }

    protected void fireOnReconnect()
    {
        synchronized (clientListeners)
        {
            for (ClientListener cl : clientListeners)
            {
                try
                {
                    cl.onReconnect();
                }
                catch (Exception t)
                {
                    log.error("ClientListener.onReconnect() threw unchecked exception", t);
                }
            }
        }
    }

    protected void fireOnReconnecting(int attempt)
    {
        synchronized (clientListeners)
        {
            for (ClientListener cl : clientListeners)
            {
                try
                {
                    cl.onReconnecting(attempt);
                }
                catch (Exception t)
                {
                    log.error("ClientListener.onReconnecting() threw unchecked exception", t);
                }
            }
        }
    }


    protected void fireOnConnectFailed(int reason)
    {
        synchronized (clientListeners)
        {
            for (ClientListener cl : clientListeners)
            {
                try
                {
                    cl.onConnectFailed(reason);
                }
                catch (Exception t)
                {
                    log.error("ClientListener.onConnectFailed() threw unchecked exception", t);
                }
            }
        }
    }


    protected void fireOnDisconnect()
    {
        synchronized (clientListeners)
        {
            for (ClientListener cl : clientListeners)
            {
                try
                {
                    cl.onDisconnect();
                }
                catch (Exception t)
                {
                    log.error("ClientListener.onDisconnect() threw unchecked exception", t);
                }
            }
        }
    }

    /**
     * Latch that threads can wait on until it is released
     */
    protected class Latch
    {
        /**
         * Starts closed; release sets it and only reset clears it.
         */
        protected boolean latched = false;

        public void acquire()
        {
            synchronized (this)
            {
                // The flag is re-checked after every wake-up, so unrelated notifications do not
                // let a thread through before release.
                while (!latched)
                {
                    ThreadUtils.wait(this, 0);
                }
            }
        }

        /**
         * Returns true at once if already released and false at once for a non-positive timeout.
         * Otherwise it waits up to msecs milliseconds in total.
         */
        public boolean attempt(long msecs)
        {
            synchronized (this)
            {
                if (latched)
                {
                    return true;
                }
                else if (msecs <= 0)
                {
                    return false;
                }
                else
                {
                    long waitTime = msecs;
                    long start = System.currentTimeMillis();

                    for (;;)
                    {
                        ThreadUtils.wait(this, waitTime);
                        if (latched)
                        {
                            return true;
                        }
                        else
                        {
                            // Remaining time is measured from the first wait, not per wake-up. For
                            // msecs 1000 and a wake-up after 300 ms, the next wait is 700 ms.
                            waitTime = msecs - (System.currentTimeMillis() - start);
                            if (waitTime <= 0)
                            {
                                return false;
                            }
                        }
                    }
                }
            }
        }

        public synchronized void release()
        {
            latched = true;
            // notifyAll wakes every thread blocked in acquire or attempt, since all of them may
            // pass once latched.
            notifyAll();
        }

        public synchronized void reset()
        {
            // Clearing the flag sends no notification; waiters only pass on a later release.
            if (!latched)
            {
                return;
            }
            latched = false;
        }
    }

    /**
     * Goes through send, so the message is queued only while connected.
     */
    void sendUserClientInfoMessage() {
        USERINFOMessage message = new USERINFOMessage();
        String userAgent = this.getUserAgent();
        message.setUserAgent(userAgent);
        message.setConnectCount(connectionCount.get());
        message.setConnectionType(connectionType);
        message.setHostName(NetUtils.getCanonicalHost());
        message.setAppType(this.getAppType());
        send(message);
    }

    public class QueueProcessor implements Runnable
    {

        /**
         * @see java.lang.Runnable#run()
         */
        public final void run()
        {

            try
            {
                int count = 0;
                // In client-ping mode an idle queue yields a PING after 120 seconds. Otherwise
                // poll waits Long.MAX_VALUE seconds, so no ping is generated in practice.
                long delay = support.isClientPing() ? 120 : Long.MAX_VALUE;

                Message msg = null;
                while (!Thread.interrupted())
                {
                    // A message kept from a failed send is retried before anything new is taken
                    // from the queue.
                    if (msg == null)
                    {
                        msg = queue.poll(delay, TimeUnit.SECONDS);
                    }

                    if (msg == null)
                    {
                        // that is, if a PING is needed
                        msg = new PINGMessage(System.currentTimeMillis());
                    }

                    try
                    {
                        directSend(msg);
                        msg = null;
                        count = 0;
                    }
                    catch (RuntimeException rex)
                    {
                        log.error("Error in directSend. Requeueing message", rex);
                        // After a runtime failure the message is kept and retried until its fourth
                        // consecutive failure. Count goes 1, 2, 3 with retries, and at 4 the
                        // message is dropped and the counter reset.
                        if (++count > 3)
                        {
                            msg = null;
                            count = 0;
                        }
                    }
                    catch (IOException iex)
                    {
                        log.error("Error in directSend. Requeueing message", iex);
                        // An I/O failure triggers reconnect and ends this processor thread.
                        reconnect();
                        return;
                    }
                }
            }
            catch (InterruptedException e)
            {
            }
        }

    }

    private class ClientMessageHandler implements MessageHandler
    {
        private MessageReceiver receiver;
        private Client client;

        private ClientMessageHandler(MessageReceiver receiver, Client client)
        {
            this.receiver = receiver;
            this.client = client;
        }

        /**
         * @see com.seldabex.simulcast.messaging.MessageHandler#receive(com.seldabex.simulcast.messaging.Message)
         */
        public void receive(Message msg)
        {
            log.debug("[rcvd] " + msg);

            if (msg instanceof LOGOFFRESPMessage)
            {
                // A logoff response tears down the connection first, then notifies listeners, then
                // releases the latch so waiters see a completed disconnect.
                shutdown();
                fireOnDisconnect();
                latch.release();
            }
            else if (msg instanceof ENDCHANNELMessage)
            {
                ENDCHANNELMessage end = (ENDCHANNELMessage) msg;
                fireOnEndChannel(end.getText());
                // After listeners learn the channel ended, a logoff is queued; send drops it if
                // the client is no longer connected.
                send(createLogoff());
            }
            else if (msg instanceof PINGMessage)
            {
                // server has returned a PING
                if (!support.isClientPing())
                {
                    // When the server drives pings, each server PING is echoed back. In
                    // client-ping mode a returned PING is ignored.
                    send(msg);
                }
                // otherwise ignore
            }
            else
            {
                try
                {
                    // All other messages go to the receiver's processor. Throwable is caught so a
                    // failing processor does not propagate to the caller of receive.
                    receiver.getProcessor().processMessage(msg, client);
                }
                catch(Throwable t)
                {
                    log.error("Message Processor threw unchecked exception", t);
                }
            }
        }

        /**
         * @see com.seldabex.simulcast.messaging.MessageHandler#messageReceived()
         */
        public void messageReceived()
        {
            // default is noop
        }

        /**
         * @see com.seldabex.simulcast.messaging.MessageHandler#connectionLost()
         */
        public void connectionLost()
        {
            // A lost connection is handled entirely by the subclass's reconnect.
            reconnect();
        }
    }
}
