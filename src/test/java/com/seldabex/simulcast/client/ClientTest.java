/*
 * Tests two client behaviours. First, WebSocketClient's queue processor, running on its own
 * thread, resends a queued message whose first send threw, and keeps the queue order. Second,
 * ClientInfo falls back to the local canonical host name when its helper's IP lookup throws.
 */
package com.seldabex.simulcast.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.MessageProcessor;
import com.seldabex.simulcast.messaging.MessageReceiver;
import com.seldabex.simulcast.messaging.messages.PINGMessage;

import java.net.InetAddress;
import java.net.SocketException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class ClientTest {

    private static final String HELPER_URL = "http://localhost:8480/helper";

    /**
     * Only the name is supplied; the processor is null because these tests never dispatch incoming
     * messages.
     */
    private static final MessageReceiver RECEIVER = new MessageReceiver() {
        public MessageProcessor getProcessor() {
            return null;
        }

        public String getName() {
            return "BidDisplay";
        }
    };

    @Test
    public void aQueuedMessageIsSentAgainAfterAFailedSend() throws Exception {
        // A copy-on-write list, because the processor thread appends while the test thread polls
        // its size.
        List<Message> sent = new CopyOnWriteArrayList<Message>();
        WebSocketClient client = new WebSocketClient(new ClientInfo("BidDisplay", HELPER_URL, Locale.US), RECEIVER) {
            // Set by the first directSend, which then throws once; every later call records the
            // message instead.
            private boolean failed;

            @Override
            protected void directSend(Message msg) {
                if (!failed) {
                    failed = true;
                    throw new IllegalStateException("the socket is not open yet");
                }
                sent.add(msg);
            }
        };
        client.setServerSupport(new LaneServerSupport("AAAA_12345_03"));
        PINGMessage first = new PINGMessage(1L);
        PINGMessage second = new PINGMessage(2L);
        client.queue.offer(first);
        client.queue.offer(second);
        // QueueProcessor is an inner class of the client and drains client.queue on a separate
        // thread.
        Thread processor = new Thread(client.new QueueProcessor());
        processor.start();
        // Polls for up to ten seconds in 20 ms steps, so a stalled processor fails the count
        // assertion instead of hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (sent.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        processor.interrupt();
        assertEquals(2, sent.size());
        // The first ping leading the list shows that the failed message was sent again before the
        // second one, not dropped or moved behind it.
        assertSame(first, sent.get(0));
        assertSame(second, sent.get(1));
    }

    @Test
    public void theCanonicalHostStandsInWhenTheAddressLookupFails() throws Exception {
        // A helper whose address lookup always throws, to force the fallback.
        ClientInfo info = new ClientInfo("BidDisplay", HELPER_URL, Locale.US, new ClientInfoHelper() {
            @Override
            public String findIpAddress() throws SocketException {
                throw new SocketException("no network interfaces");
            }
        });
        assertEquals(InetAddress.getLocalHost().getCanonicalHostName(), info.getIpAddress());
    }
}
