/*
 * Checks that messages keep their content through AsnProtocol framing over in-memory byte streams
 * and through Jackson JSON as used for the web socket. Both OID registries are added once, before
 * any test, because encoding and decoding go through them. everyMappedMessage builds one populated
 * instance of each class in the messages OID map, feeding every annotated setter its own value, so
 * the round trips compare messages that actually carry attributes.
 */
package com.seldabex.simulcast.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.seldabex.simulcast.client.protocol.AsnProtocol;
import com.seldabex.simulcast.messaging.address.AddressRegistry;
import com.seldabex.simulcast.messaging.address.BidderAddress;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.seldabex.simulcast.messaging.messages.CLIENTINFOMessage;
import com.seldabex.simulcast.messaging.messages.MVDMessage;
import com.seldabex.simulcast.messaging.messages.VEHOPTMessage;
import com.xpertss.asn1.OIDRegistry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

public class MessageCodecTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own protocol.
     */
    private final AsnProtocol protocol = new AsnProtocol();

    @BeforeClass
    public static void registerOids() {
        // as the NetSupplementalClient constructor does
        OIDRegistry.addOIDRegistry(new SimulcastRegistry());
        OIDRegistry.addOIDRegistry(new AddressRegistry());
    }

    private Message asnRoundTrip(Message msg) throws IOException {
        // The message is written into a memory buffer and read back from its bytes, with no socket
        // involved.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        protocol.send(msg, new DataOutputStream(bytes));
        return protocol.receive(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    }

    @Test
    public void clientInfoSurvivesTheDempFrame() throws IOException {
        CLIENTINFOMessage msg = new CLIENTINFOMessage();
        msg.setAuctionId("AAAA");
        msg.setSaleNumber("12345");
        msg.setActualLaneNumber(BigInteger.valueOf(3));
        // The virtual lane -1 must come back as -1, so the encoding has to keep the sign.
        msg.setVirtualLaneNumber(BigInteger.valueOf(-1));
        // Boolean, Double and Date attributes must each come back as equal values of the same
        // type.
        msg.setAttribute("ONLINE", Boolean.TRUE);
        msg.setAttribute("RATE", 2.75);
        msg.setAttribute("SINCE", new Date(1700000000000L));
        // Only a target is set, so the source must read back as null.
        msg.setTarget(new BidderAddress(1234));
        VEHOPTMessage option = new VEHOPTMessage();
        option.setDisplayCode("AC");
        msg.addAttachment(option);

        // The nested VEHOPT attachment must travel inside the CLIENTINFO frame.
        Message back = asnRoundTrip(msg);

        assertTrue(back instanceof CLIENTINFOMessage);
        // The whole message is compared first, then field by field, so a failure points at the
        // field that differs.
        assertEquals(msg, back);
        CLIENTINFOMessage info = (CLIENTINFOMessage) back;
        assertEquals("AAAA", info.getAuctionId());
        assertEquals("12345", info.getSaleNumber());
        assertEquals(BigInteger.valueOf(3), info.getActualLaneNumber());
        assertEquals(BigInteger.valueOf(-1), info.getVirtualLaneNumber());
        assertEquals(Boolean.TRUE, info.getAttribute("ONLINE"));
        assertEquals(2.75, info.getAttribute("RATE"));
        assertEquals(new Date(1700000000000L), info.getAttribute("SINCE"));
        assertEquals(BigInteger.valueOf(1234), ((BidderAddress) info.getTarget()).getBidderNumber());
        assertNull(info.getSource());
        assertEquals(1, info.getAttachmentCount());
        assertEquals("AC", ((VEHOPTMessage) info.getAttachment(0)).getDisplayCode());
    }

    @Test
    public void theEndOfAReplyReadsAsNull() throws IOException {
        // Two 0xFF bytes must decode to null rather than to a message.
        byte[] end = {(byte) 0xFF, (byte) 0xFF};
        assertNull(protocol.receive(new DataInputStream(new ByteArrayInputStream(end))));
    }

    @Test
    public void everyMappedMessageSurvivesTheDempFrame() throws Exception {
        for (Message msg : everyMappedMessage()) {
            Message back = asnRoundTrip(msg);
            assertEquals(msg.getName(), back.getName());
            // The message name is the assertion text, so a mismatch names the class whose map
            // differs.
            assertEquals(msg.getName(), msg.toMap(), back.toMap());
        }
    }

    @Test
    public void everyMappedMessageSurvivesTheJsonOfTheWebSocket() throws Exception {
        // as SimulcastClientWebSocket reads and writes them
        ObjectMapper mapper = new ObjectMapper();
        for (Message msg : everyMappedMessage()) {
            String json = new String(mapper.writerFor(Message.class).writeValueAsBytes(msg));
            // The reader is given only Message.class, yet the result must equal the original, so
            // the JSON has to carry the concrete class.
            Message back = mapper.readerFor(Message.class).readValue(json);
            assertEquals(json, msg, back);
        }
        // A repair amount that was never set reads as null, not zero.
        assertNull("a repair amount never received", new MVDMessage().getRepairAmount());
    }

    /** One message of each class in the OID map, each attribute set through its setter. */
    private static Iterable<Message> everyMappedMessage() throws Exception {
        Properties map = new Properties();
        // The resource is read from the test classpath, and each of its values is a message class
        // name.
        map.load(MessageCodecTest.class.getResourceAsStream("/META-INF/oidmaps/messages.properties"));
        List<Message> messages = new ArrayList<Message>();
        // Only the values are used; a TreeSet drops duplicate class names and sorts them, so each
        // class is built once and in a fixed order.
        for (Object className : new TreeSet<Object>(map.values())) {
            // Each mapped class needs a no-argument constructor for this to work.
            Message msg = (Message) Class.forName((String) className).getDeclaredConstructor().newInstance();
            // The counter spans all setters of one message, giving each a different value;
            // getDeclaredMethods returns the class's own methods in no set order, so which setter
            // gets which value can vary, which does not matter for a round trip.
            int i = 0;
            for (Method m : msg.getClass().getDeclaredMethods()) {
                if (m.getAnnotation(AttributeSetter.class) != null) {
                    m.invoke(msg, valueOf(m.getParameterTypes()[0], i++));
                }
            }
            // Each message must end up with at least one attribute, that is, at least one
            // annotated setter declared in its own class.
            assertFalse(msg.getName(), msg.toMap().isEmpty());
            messages.add(msg);
        }
        // The map names 46 classes; adding or removing a mapping means changing this count.
        assertEquals(46, messages.size());
        return messages;
    }

    /**
     * Values grow with the index, so the third setter (i = 2) gets "12", 1002, 22, 3002L, true or
     * 4.5, depending on its type; dates and arrays are fixed, and any other parameter type throws
     * with the type name, so a new setter type needs a case here.
     */
    private static Object valueOf(Class<?> type, int i) {
        if (type == String.class) {
            return String.valueOf(10 + i);
        }
        if (type == BigInteger.class) {
            return BigInteger.valueOf(1000 + i);
        }
        if (type == int.class) {
            return 20 + i;
        }
        if (type == long.class) {
            return 3000L + i;
        }
        if (type == boolean.class) {
            return i % 2 == 0;
        }
        if (type == double.class) {
            return 2.5 + i;
        }
        if (type == Date.class) {
            return new Date(1700000000000L);
        }
        if (type == Object[].class) {
            return new Object[] {"ONE", "TWO"};
        }
        throw new IllegalArgumentException(type.getName());
    }
}
