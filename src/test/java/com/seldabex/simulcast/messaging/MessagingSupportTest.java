/*
 * Covers messaging support around individual messages: a DER-encoded envelope that pairs a token
 * and a channel id with a message, dispatch through a listener set and a command collection, and a
 * socket transport carrying ASN-framed messages over loopback until the sender closes. Both OID
 * registries are added once, before any test, as the envelope and transport encode through them.
 */
package com.seldabex.simulcast.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldabex.simulcast.client.protocol.AsnProtocol;
import com.seldabex.simulcast.client.transport.SocketTransport;
import com.seldabex.simulcast.messaging.address.AddressRegistry;
import com.seldabex.simulcast.messaging.messages.ASKMessage;
import com.seldabex.simulcast.messaging.messages.TXTMSGMessage;
import com.xpertss.asn1.DERDecoder;
import com.xpertss.asn1.DEREncoder;
import com.xpertss.asn1.OIDRegistry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

public class MessagingSupportTest {

    @BeforeClass
    public static void registerOids() {
        OIDRegistry.addOIDRegistry(new SimulcastRegistry());
        OIDRegistry.addOIDRegistry(new AddressRegistry());
    }

    /**
     * Two calls with the same price must give equal messages, which the envelope and transport
     * checks rely on.
     */
    private static ASKMessage ask(int price) {
        ASKMessage ask = new ASKMessage();
        ask.setRunNumber("25");
        ask.setPrice(BigInteger.valueOf(price));
        return ask;
    }

    @Test
    public void anEnvelopeCarriesTokenChannelAndMessage() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DEREncoder encoder = new DEREncoder(bytes);
        encoder.writeType(new MessageEnvelope("token-1", "AAAA_12345_03", ask(5250)));
        encoder.flush();

        // An empty envelope is filled in place by the decoder.
        MessageEnvelope back = new MessageEnvelope();
        new DERDecoder(new ByteArrayInputStream(bytes.toByteArray())).readType(back);
        assertEquals("token-1", back.getToken());
        assertEquals("AAAA_12345_03", back.getChannelId());
        assertEquals(ask(5250), back.getMessage());
        // ask(1) has a different price but the same class, so the envelope reports its message's
        // OID, which depends on the class rather than the content.
        assertEquals(ask(1).getOID(), back.getOID());
    }

    @Test
    public void listenersAndCommandsAreCalledInTurn() throws Exception {
        List<String> calls = new ArrayList<String>();
        MessageListenerSetImpl listeners = new MessageListenerSetImpl();
        // The adapter lets each listener override just the one callback it needs.
        MessageListenerAdapter counting = new MessageListenerAdapter() {
            @Override
            public void onBeforeMessageReceived(Message message) {
                calls.add("received " + message.getName());
            }
        };
        // addMessageListener returns the set, so adds can be chained.
        listeners.addMessageListener(counting).addMessageListener(new MessageListenerAdapter() {
            @Override
            public void onAfterMessageSent(Message message) {
                calls.add("sent " + message.getName());
            }
        });
        // Both listeners see each event, but each records only its own kind; after the counting
        // listener is removed, the second receive reaches no recorder, which leaves exactly two
        // calls.
        listeners.onBeforeMessageReceived(ask(1));
        listeners.onAfterMessageSent(ask(1));
        listeners.removeMessageListener(counting);
        listeners.onBeforeMessageReceived(ask(1));
        assertEquals(1, listeners.getMessageListeners().size());
        assertEquals(2, calls.size());
        assertTrue(calls.contains("received ASK") && calls.contains("sent ASK"));

        calls.clear();
        CommandCollection commands = new CommandCollection();
        // Commands take a context; process must run them in the order added, which the list
        // comparison below checks.
        commands.add(ctx -> calls.add("first " + ctx.getMessage().getName()));
        commands.add(ctx -> calls.add("second " + ctx.getContextObject()));
        // The message, a null second argument and the context object "lane" make up the context
        // both commands read.
        commands.process(new CommandContext(ask(1), null, "lane"));
        assertEquals(java.util.Arrays.asList("first ASK", "second lane"), calls);
    }

    @Test
    public void aSocketTransportCarriesMessagesUntilTheStreamEnds() throws Exception {
        BlockingQueue<Message> received = new LinkedBlockingQueue<Message>();
        CountDownLatch lost = new CountDownLatch(1);
        MessageHandler handler = new MessageHandler() {
            public void receive(Message message) {
                received.add(message);
            }

            public void connectionLost() {
                lost.countDown();
            }

            public void messageReceived() {
            }
        };
        // Port 0 takes any free port, with a backlog of one and loopback only; try-with-resources
        // closes the server socket at the end.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SocketTransport sender = new SocketTransport(new AsnProtocol(), new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort()));
            // The client socket has already connected, so accept returns at once.
            SocketTransport receiver = new SocketTransport(new AsnProtocol(), server.accept());
            // Messages arrive on the receiver's own thread, so each check waits up to five seconds
            // on the queue.
            receiver.start(handler);
            TXTMSGMessage text = new TXTMSGMessage();
            text.setMessage("Lane 3 opens at ten");
            sender.send(ask(5250));
            sender.send(text);
            assertEquals(ask(5250), received.poll(5, TimeUnit.SECONDS));
            assertEquals(text, received.poll(5, TimeUnit.SECONDS));
            // Closing the sender ends the stream: the receiver must report the lost connection,
            // mark itself closed and deliver nothing more.
            sender.close();
            assertTrue(lost.await(5, TimeUnit.SECONDS));
            assertTrue(receiver.isClosed());
            // poll without a timeout returns null at once when nothing is queued.
            assertNull(received.poll());
        }
    }
}
