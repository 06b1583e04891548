/*
 * Stand-in for the auction's Simulcast server, which cannot be had here: the HTTP "helper"
 * that answers CLIENTINFO and SERVERREQ in DEMP frames, and the lane WebSocket that logs the
 * Bid Display in and passes on what its operator types. It listens on this machine only.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.seldabex.simulcast.client.protocol.AsnProtocol;
import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.SimulcastRegistry;
import com.seldabex.simulcast.messaging.address.AddressRegistry;
import com.seldabex.simulcast.messaging.messages.CLIENTINFOMessage;
import com.seldabex.simulcast.messaging.messages.LOGINMessage;
import com.seldabex.simulcast.messaging.messages.LOGINRESPMessage;
import com.seldabex.simulcast.messaging.messages.LOGOFFMessage;
import com.seldabex.simulcast.messaging.messages.LOGOFFRESPMessage;
import com.seldabex.simulcast.messaging.messages.PINGMessage;
import com.seldabex.simulcast.messaging.messages.SERVERINFOMessage;
import com.seldabex.simulcast.messaging.messages.SERVERREQMessage;
import com.seldabex.simulcast.utilities.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xpertss.asn1.OIDRegistry;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Settings (system properties): simulcast.http.port (8480), simulcast.ws.port (8481),
 * simulcast.light.red, .yellow, .green, .blue (the light descriptions sent at login).
 * Console: a line of JSON goes to every logged-in display; "drop" cuts their connections.
 */
public class SimulcastServer {

    /** The error code of a LOGIN with a token this server did not issue for that channel. */
    public static final int UNKNOWN_TOKEN = 401;
    /** The error code of a LOGIN without override on a channel where a display is logged in. */
    public static final int LANE_TAKEN = Constants.ALREADY_LOGGED_IN;

    private static final String HOST = "127.0.0.1";

    private final AsnProtocol protocol = new AsnProtocol();
    private final ObjectMapper mapper = new ObjectMapper();
    private final ObjectReader reader = mapper.readerFor(Message.class);
    private final ObjectWriter writer = mapper.writerFor(Message.class);

    /** Issued tokens and the channel key each was issued for. */
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    /** Timestamps of the PINGs sent, whose echoes need no answer. */
    private final Set<Long> pings = ConcurrentHashMap.newKeySet();
    /** What the displays sent, for whoever waits on it. */
    private final BlockingQueue<Message> received = new LinkedBlockingQueue<Message>();

    private final HttpServer helper;
    private final LaneServer lanes;
    private final CountDownLatch started = new CountDownLatch(1);

    public SimulcastServer(int httpPort, int wsPort) throws IOException {
        OIDRegistry.addOIDRegistry(new SimulcastRegistry());
        OIDRegistry.addOIDRegistry(new AddressRegistry());
        helper = HttpServer.create(new InetSocketAddress(HOST, httpPort), 0);
        helper.createContext("/helper", this::answerHelper);
        lanes = new LaneServer(new InetSocketAddress(HOST, wsPort));
        lanes.setReuseAddr(true);
    }

    public static void main(String[] args) throws Exception {
        SimulcastServer server = new SimulcastServer(Integer.getInteger("simulcast.http.port", 8480),
                Integer.getInteger("simulcast.ws.port", 8481));
        server.start();
        System.out.println("Helper at " + server.getHelperUrl() + ", lanes at ws://" + HOST + ":" + server.getLanePort());
        System.out.println("Type a JSON message to send it to the displays, or 'drop' to cut their connections.");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            server.command(line);
        }
        server.stop();
    }

    public void start() throws InterruptedException {
        helper.start();
        lanes.start();
        started.await();
    }

    public void stop() throws InterruptedException {
        helper.stop(0);
        lanes.stop(1000);
    }

    public String getHelperUrl() {
        return "http://" + HOST + ":" + helper.getAddress().getPort() + "/helper";
    }

    public int getLanePort() {
        return lanes.getPort();
    }

    /**
     * Waits for the next message of that name from a display, passing over the others.
     *
     * @return the message, or null when none came in time
     */
    public Message awaitReceived(String name, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        for (Message msg = received.poll(millis, TimeUnit.MILLISECONDS); msg != null;
             msg = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) {
            if (name.equals(msg.getName())) {
                return msg;
            }
        }
        return null;
    }

    /**
     * Runs one console line: "drop", or a JSON message for every logged-in display.
     */
    public void command(String line) {
        line = line.trim();
        if (line.isEmpty()) {
            return;
        }
        if ("drop".equals(line)) {
            for (WebSocket conn : lanes.getConnections()) {
                conn.closeConnection(CloseFrame.ABNORMAL_CLOSE, "dropped by the operator");
            }
            return;
        }
        try {
            JsonNode json = mapper.readTree(line);
            if ("PING".equals(json.path("name").asText())) {
                pings.add(json.path("attributes").path("timestamp").asLong());
            }
            int count = 0;
            for (WebSocket conn : lanes.getConnections()) {
                if (conn.getAttachment() != null && conn.isOpen()) {
                    conn.send(line);
                    count++;
                }
            }
            System.out.println("Sent to " + count + " display(s)");
        }
        catch (IOException e) {
            System.out.println("Not JSON: " + e.getMessage());
        }
    }

    private void answerHelper(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        Message request = protocol.receive(new DataInputStream(exchange.getRequestBody()));
        if (request instanceof CLIENTINFOMessage) {
            CLIENTINFOMessage info = (CLIENTINFOMessage) request;
            CLIENTINFOMessage reply = new CLIENTINFOMessage();
            reply.setAuctionId(info.getAuctionId());
            reply.setSaleID(info.getSaleNumber());
            reply.setActualLaneNumber(info.getActualLaneNumber());
            String token = UUID.randomUUID().toString();
            reply.setToken(token);
            tokens.put(token, String.format("%s_%s_%02d", info.getAuctionId(), info.getSaleNumber(), info.getActualLaneNumber()));
            protocol.send(reply, out);
        }
        else if (request instanceof SERVERREQMessage) {
            SERVERINFOMessage reply = new SERVERINFOMessage();
            reply.setProtocol("ws");
            reply.setHost(HOST);
            reply.setPort(BigInteger.valueOf(getLanePort()));
            protocol.send(reply, out);
        }
        out.writeShort(0xFFFF);
        exchange.sendResponseHeaders(200, body.size());
        try (OutputStream response = exchange.getResponseBody()) {
            response.write(body.toByteArray());
        }
    }

    private void send(WebSocket conn, Message msg) throws IOException {
        conn.send(writer.writeValueAsString(msg));
    }

    /** The lane WebSocket: a connection's attachment is its token once it has logged in. */
    private class LaneServer extends WebSocketServer {

        LaneServer(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            System.out.println("Display connected at " + handshake.getResourceDescriptor());
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            try {
                Message msg = reader.readValue(text);
                if (msg instanceof LOGINMessage) {
                    String token = ((LOGINMessage) msg).getToken();
                    String channel = conn.getResourceDescriptor().split("/")[1];
                    LOGINRESPMessage reply = new LOGINRESPMessage();
                    reply.setToken(token);
                    boolean taken = false;
                    for (WebSocket other : lanes.getConnections()) {
                        taken |= other != conn && other.isOpen() && other.getAttachment() != null
                                && channel.equals(tokens.get(other.getAttachment()));
                    }
                    boolean known = channel.equals(tokens.get(token));
                    reply.setValid(known && (!taken || ((LOGINMessage) msg).isOverride()));
                    if (reply.getValid()) {
                        conn.setAttachment(token);
                        reply.setRedLightDescription(System.getProperty("simulcast.light.red", "AS IS"));
                        reply.setYellowLightDescription(System.getProperty("simulcast.light.yellow", "ANNOUNCEMENT"));
                        reply.setGreenLightDescription(System.getProperty("simulcast.light.green", "RIDE AND DRIVE"));
                        reply.setBlueLightDescription(System.getProperty("simulcast.light.blue", "TITLE ABSENT"));
                    }
                    else {
                        reply.setErrorCode(BigInteger.valueOf(known ? LANE_TAKEN : UNKNOWN_TOKEN));
                    }
                    System.out.println("LOGIN on " + channel + (reply.getValid() ? " accepted" : " refused"));
                    send(conn, reply);
                }
                else if (msg instanceof LOGOFFMessage) {
                    LOGOFFRESPMessage reply = new LOGOFFRESPMessage();
                    reply.setToken(((LOGOFFMessage) msg).getToken());
                    send(conn, reply);
                    conn.close(CloseFrame.NORMAL);
                }
                else if (msg instanceof PINGMessage) {
                    // the echo of a PING sent from here needs no answer; a display's own PING is sent back
                    if (!pings.remove(((PINGMessage) msg).getTimestamp())) {
                        send(conn, msg);
                    }
                }
                received.add(msg);
                System.out.println("Received " + text);
            }
            catch (IOException e) {
                System.out.println("Unreadable message " + text + ": " + e.getMessage());
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            System.out.println("Display disconnected, code " + code);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            System.out.println("Lane socket error: " + ex);
        }
    }
}
