/*
 * Feeds lane messages, written as JSON and parsed into Message objects, straight into the Bid
 * Display's message processor, then checks what the window shows; no network connection is made.
 * The open method builds a client in a fresh home folder, calls onConnect with the four light
 * descriptions a login would carry, and wraps the BidDisplayPanel in a ComponentFinder. The
 * helpers then read label texts, visibility and light states by component name. Most tests first
 * feed a CURRUN built from the template, so that later messages apply to run 25 on lane 3.
 */
package com.seldabex.simulcast.block;

import static com.seldabex.simulcast.block.BidDisplayHarness.find;
import static com.seldabex.simulcast.block.BidDisplayHarness.onEdt;
import static com.seldabex.simulcast.block.BidDisplayHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.seldabex.simulcast.biddisplay.BidDisplayClient;
import com.seldabex.simulcast.biddisplay.BidDisplayPanel;
import com.seldabex.simulcast.biddisplay.LightsPanel;
import com.seldabex.simulcast.core.Buyer;
import com.seldabex.simulcast.core.event.BlockClerkAdapter;
import com.seldabex.simulcast.core.event.LaneModelEventAdapter;
import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.swing.ComponentFinder;
import com.seldabex.simulcast.swing.ScrollLabel;

import java.awt.Component;
import java.io.File;
import java.io.FileWriter;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

/**
 * Each lane message, as the WebSocket delivers it, through the client's own processor to the
 * window built from the shipped layout.
 */
public class LaneMessagesTest {

    /**
     * Template of a current-run message for lane 3, run 25. The first %s is the offsite flag and
     * the second is the comma-joined VEHOPT attachments; run fills in both.
     */
    private static final String CURRUN = "{\"name\":\"CURRUN\",\"attributes\":{\"virtualLane\":3,\"runNumber\":25,"
            + "\"modelYear\":2019,\"make\":\"SUBARU\",\"model\":\"FORESTER\",\"subSeries\":\"XT\",\"color\":\"BLUE\","
            + "\"interiorColor\":\"GRAY\",\"lights\":\"RG\",\"vin\":\"JF2SJAXC5KH123456\",\"mileage\":45210,\"mmr\":15000,"
            + "\"floor\":12000,\"workOrder\":1,\"dealerName\":\"ACME MOTORS\",\"announcement\":\"FRAME DMG\","
            + "\"remarks\":\"*NO KEYS\",\"invoiceNote1\":\"AS IS\",\"title\":\"H\",\"crGrade\":\"4.2\",\"offsite\":%s},"
            + "\"attachments\":[%s]}";

    private BidDisplayClient client;
    private ComponentFinder screen;

    private void open(boolean auctioneerView) throws Exception {
        // Each call to open gets its own home folder, so settings from one test never reach the
        // next.
        File home = Files.createTempDirectory("biddisplay").toFile();
        System.setProperty("user.home", home.getAbsolutePath());
        if (auctioneerView) {
            new File(home, "simulcast").mkdirs();
            // Enabling auctioneer-view in block.properties before the client is built is what
            // makes the MMR and floor labels visible.
            try (FileWriter out = new FileWriter(new File(home, "simulcast/block.properties"))) {
                out.write("auctioneer-view.enabled=true\n");
            }
        }
        client = new BidDisplayClient();
        // Calling onConnect directly builds the window as a successful login would, passing
        // descriptions for the red, yellow, green and blue lights.
        client.onConnect(ImmutableMap.<String, Object>of("redLDesc", "AS IS", "ylwLDesc", "ANNC",
                "grnLDesc", "RIDE", "bluLDesc", "TITLE"));
        // Every lookup by name goes through this finder, rooted at the first BidDisplayPanel found
        // in the frame.
        screen = new ComponentFinder(find(client.frame.getContentPane(), BidDisplayPanel.class, 0));
    }

    @After
    public void close() throws Exception {
        onEdt(() -> client.frame.dispose());
    }

    private void feed(String json) throws Exception {
        // Jackson reads the text into a Message, and the Message is then handed to the processor.
        process(new ObjectMapper().readerFor(Message.class).<Message>readValue(json));
    }

    private void process(Message msg) {
        // The message goes to the client's own processor, together with the client's connection
        // object, as a received message would.
        client.getProcessor().processMessage(msg, client.getClient());
    }

    /**
     * run(false, "A", "B") yields a CURRUN with offsite false and two VEHOPT attachments whose
     * displayCodes are A and B; with no codes, the attachments array is empty.
     */
    private static String run(boolean offsite, String... optionCodes) {
        List<String> options = new ArrayList<String>();
        for (String code : optionCodes) {
            options.add("{\"name\":\"VEHOPT\",\"attributes\":{\"displayCode\":\"" + code + "\"}}");
        }
        return String.format(CURRUN, offsite, String.join(",", options));
    }

    private String text(String name) {
        return ((JLabel) screen.getComponent(name)).getText();
    }

    private boolean showing(String name) {
        return screen.getComponent(name).isVisible();
    }

    /**
     * Each light counts as on when its component is enabled, read in panel order.
     */
    private boolean[] lights() {
        LightsPanel panel = (LightsPanel) screen.getComponent("lights");
        boolean[] on = new boolean[panel.getComponentCount()];
        for (int i = 0; i < on.length; i++) {
            on[i] = panel.getComponent(i).isEnabled();
        }
        return on;
    }

    @Test
    public void currentRunFillsTheRunAndVehicle() throws Exception {
        open(false);
        List<String> options = new ArrayList<String>();
        // Forty codes make the option list split across two labels, and the join check below
        // proves that none is lost or reordered.
        for (int i = 0; i < 40; i++) {
            options.add("OPTION" + i);
        }
        feed(run(false, options.toArray(new String[0])));

        // Lane and run are joined as 3-25, mileage 45210 is grouped as 45,210, and the exterior
        // and interior colours are paired as BLUE/GRAY.
        assertEquals("3-25", text("currentLaneRun"));
        assertEquals("3-25: 2019 SUBARU FORESTER XT", text("vehicleInformationPanel.runSummary"));
        assertEquals("45,210", text("vehicleInformationPanel.mileage"));
        assertEquals("JF2SJAXC5KH123456", text("vehicleInformationPanel.vin"));
        assertEquals("ACME MOTORS", text("vehicleInformationPanel.seller"));
        assertEquals("BLUE/GRAY", text("vehicleInformationPanel.color"));
        String first = text("vehicleInformationPanel.installedOptions1");
        String second = text("vehicleInformationPanel.installedOptions2");
        assertTrue(first.startsWith("OPTION0, OPTION1, "));
        assertTrue(second.endsWith("OPTION39"));
        // The split may leave the first label with or without a trailing space, so a space is
        // added before comparing only when it is missing.
        assertEquals(String.join(", ", options), first + (first.endsWith(" ") ? "" : " ") + second);
        String announced = text("vehicleInformationPanel.announcements");
        // Announcement, starred remarks and invoice note all end up in one text, starting with
        // FRAME DMG and ending with *NO KEYS AS IS.
        assertTrue(announced, announced.startsWith("FRAME DMG") && announced.endsWith("*NO KEYS AS IS"));
        assertEquals("4.2", text("vehicleInformationPanel.crGrade"));
        assertTrue(showing("vehicleInformationPanel.crGradeLabel"));
        // Title code H is shown as Title present, and the crGrade label is visible because a grade
        // was sent.
        assertEquals("Title present", text("vehicleInformationPanel.titleStatus"));
        // Without the auctioneer view, MMR and floor stay hidden, and for an onsite run the pickup
        // location stays hidden as well.
        assertFalse(showing("vehicleInformationPanel.mmr"));
        assertFalse(showing("vehicleInformationPanel.floor"));
        assertFalse(showing("vehicleInformationPanel.pickupLocation"));
        // red, yellow, green and blue were described at login; the run lights are R and G
        assertTrue(java.util.Arrays.equals(new boolean[] {true, false, true, false}, lights()));
        // A new run with no bid yet shows Awaiting bid as the bidder.
        assertEquals("Awaiting bid", text("highBidName"));
    }

    @Test
    public void theAuctioneerViewShowsMmrAndFloor() throws Exception {
        open(true);
        // The same run as in the first test, but with the auctioneer view on, MMR 15000 and floor
        // 12000 appear as grouped dollar amounts.
        feed(run(false));
        assertTrue(showing("vehicleInformationPanel.mmr"));
        assertEquals("$15,000", text("vehicleInformationPanel.mmr"));
        assertEquals("$12,000", text("vehicleInformationPanel.floor"));
    }

    @Test
    public void startRunAndAskShowThePriceBuyersAndSeller() throws Exception {
        open(false);
        feed(run(false));
        feed("{\"name\":\"STARTRUN\",\"attributes\":{\"runNumber\":25,\"ask\":5000,\"buyerCount\":12,\"sellerOnline\":true}}");
        // The first STARTRUN after a run change leaves the ask blank even though it carries 5000,
        // while its buyer count and seller-online flag still apply.
        assertEquals("first ask after a run change", "", text("askingBidAmount"));
        assertEquals("12", text("onlineBuyerCount"));
        assertTrue(showing("vehicleInformationPanel.sellerOnline"));

        feed("{\"name\":\"ASK\",\"attributes\":{\"runNumber\":25,\"price\":5250}}");
        assertEquals("$5,250", text("askingBidAmount"));
        // An ASK for run 26 is ignored while run 25 is current, so the earlier ask stays on
        // screen.
        feed("{\"name\":\"ASK\",\"attributes\":{\"runNumber\":26,\"price\":9999}}");
        assertEquals("another run's ask", "$5,250", text("askingBidAmount"));

        // A second STARTRUN for the same run does show its ask, and its false flag hides the
        // seller-online label.
        feed("{\"name\":\"STARTRUN\",\"attributes\":{\"runNumber\":25,\"ask\":5500,\"buyerCount\":3,\"sellerOnline\":false}}");
        assertEquals("$5,500", text("askingBidAmount"));
        assertFalse(showing("vehicleInformationPanel.sellerOnline"));
    }

    @Test
    public void bidsShowTheBidderAndFlashForOnlineBids() throws Exception {
        open(false);
        Message currun = new ObjectMapper().readerFor(Message.class).readValue(run(false));
        // A startingAsk of 5000 is added to the parsed run before it is processed, so that the
        // undo at the end can land on it.
        currun.setAttribute("startingAsk", BigInteger.valueOf(5000));
        process(currun);
        Component flash = screen.getComponent("flash");

        // An online bid, type I, shows the bidder number and dealer name and starts the flash. The
        // flash blinks on a timer, so its visibility is polled.
        feed("{\"name\":\"BIDREC\",\"attributes\":{\"runNumber\":25,\"currentBid\":5250,\"ask\":5500,"
                + "\"bidderNumber\":1234,\"type\":\"I\",\"dealerName\":\"BEST CARS\"}}");
        assertEquals("$5,250", text("highBidAmount"));
        assertEquals("$5,500", text("askingBidAmount"));
        assertEquals("Online bidder 1234 BEST CARS", text("highBidName"));
        waitFor(() -> flash.isVisible());

        // A lane bid, type L, names no bidder and stops the flash; the sleep then confirms that
        // the flash stays hidden instead of catching it between blinks.
        feed("{\"name\":\"BIDREC\",\"attributes\":{\"runNumber\":25,\"currentBid\":5500,\"ask\":5750,"
                + "\"bidderNumber\":0,\"type\":\"L\"}}");
        assertEquals("Lane bidder", text("highBidName"));
        assertEquals("$5,750", text("askingBidAmount"));
        waitFor(() -> !flash.isVisible());
        Thread.sleep(300);
        assertFalse("stopped flashing", flash.isVisible());

        // An undo back to a bid of 5250 with ask 5000, equal to the starting ask, leaves the ask
        // label blank.
        feed("{\"name\":\"BIDREC\",\"attributes\":{\"runNumber\":25,\"currentBid\":5250,\"ask\":5000,"
                + "\"bidderNumber\":0,\"type\":\"L\",\"undo\":true}}");
        assertEquals("$5,250", text("highBidAmount"));
        assertEquals("an undo back to the starting ask leaves the ask blank", "", text("askingBidAmount"));
    }

    @Test
    public void vehicleChangesAndUndoAllUpdateTheScreen() throws Exception {
        open(false);
        feed(run(false));
        // A bid is placed first, so that UNDOALL below has amounts to clear.
        feed("{\"name\":\"BIDREC\",\"attributes\":{\"runNumber\":25,\"currentBid\":5250,\"ask\":5500,\"bidderNumber\":0}}");

        // VEHCHG updates the mileage and the lights, now Y and B on and R and G off; the new
        // remark has no leading star, so it is not shown.
        feed("{\"name\":\"VEHCHG\",\"attributes\":{\"runNumber\":25,\"mileage\":45300,\"lights\":\"YB\","
                + "\"announcement\":\"NEW PAINT\",\"remarks\":\"DIRTY\"}}");
        assertEquals("45,300", text("vehicleInformationPanel.mileage"));
        assertEquals("remarks without a star stay out", "NEW PAINT", text("vehicleInformationPanel.announcements").trim());
        assertTrue(java.util.Arrays.equals(new boolean[] {false, true, false, true}, lights()));

        // UNDOALL clears both amounts and sets the bidder text back to Awaiting bid.
        feed("{\"name\":\"UNDOALL\",\"attributes\":{\"runNumber\":25}}");
        assertEquals("", text("highBidAmount"));
        assertEquals("", text("askingBidAmount"));
        assertEquals("Awaiting bid", text("highBidName"));
    }

    @Test
    public void vehicleLocationScrollsOrShowsThePickupOfAnOffsiteRun() throws Exception {
        open(false);
        ScrollLabel scroller = (ScrollLabel) screen.getComponent("scrollLabel");
        // A location much longer than the label, so the ScrollLabel has to move its inner
        // component to show it.
        String far = "ROW 12, past the wash bay, behind the body shop, beside the fence at the far end of the north lot,"
                + " then through the gate, across the road and down to the overflow lot where the trucks are parked";
        // Two passes check that scrolling starts again after a run change has stopped it.
        for (int pass = 0; pass < 2; pass++) {
            feed(run(false));
            assertEquals("", scroller.getText());
            Thread.sleep(100);
            // Reading x again 200 ms later shows the scroller stays still after the new run clears
            // its text.
            int stopped = scroller.getComponent(0).getX();
            Thread.sleep(200);
            assertEquals("a run change stops the scrolling", stopped, scroller.getComponent(0).getX());
            feed("{\"name\":\"VEHLOC\",\"attributes\":{\"resourceKey\":\"vehicle.location\",\"locationString\":\"" + far + "\"}}");
            assertEquals("Vehicle location: " + far, scroller.getText());
            Component moving = scroller.getComponent(0);
            int x = moving.getX();
            // A change in the inner component's x proves that scrolling has begun.
            waitFor(() -> moving.getX() != x);
        }

        // For an offsite run, a pickup.location VEHLOC fills the pickup label and leaves the
        // scroller empty.
        feed(run(true));
        feed("{\"name\":\"VEHLOC\",\"attributes\":{\"resourceKey\":\"pickup.location\",\"locationString\":\"LOT 7\"}}");
        assertTrue(showing("vehicleInformationPanel.pickupLocation"));
        assertEquals("LOT 7", text("vehicleInformationPanel.pickupLocation").trim());
        assertEquals("", scroller.getText());
    }

    @Test
    public void submittedBidsAndEventsReachTheirListeners() throws Exception {
        open(false);
        feed(run(false));
        List<String> heard = new ArrayList<String>();
        // The listeners are added after the run is set, so only the messages fed below are heard.
        client.getModel().addLaneModelListener(new LaneModelEventAdapter() {
            @Override
            public void onBidPlaced(Buyer buyer, int amount) {
                heard.add("bid " + buyer.getBidderNumber() + " " + amount + " " + buyer.isOnlineBuyer());
            }
        });
        client.addBlockClerkListener(new BlockClerkAdapter() {
            @Override
            public void onScrollingBannerUpdate(String message, Object[] additionalData) {
                heard.add("banner " + message);
            }
        });
        String before = text("highBidName");

        // Only the SUBBID for run 25 reaches onBidPlaced, as an online buyer; the one for run 26
        // is dropped. Only the EVENT targeted at Applet becomes a banner update, and the lane
        // change is heard by neither listener.
        feed("{\"name\":\"SUBBID\",\"attributes\":{\"runNumber\":25,\"amount\":6000,\"bidderNumber\":77,\"dealerName\":\"X\"}}");
        feed("{\"name\":\"SUBBID\",\"attributes\":{\"runNumber\":26,\"amount\":7000,\"bidderNumber\":78}}");
        feed("{\"name\":\"EVENT\",\"attributes\":{\"key\":\"sale.starting\",\"targetType\":\"Applet\"}}");
        feed("{\"name\":\"EVENT\",\"attributes\":{\"key\":\"other\",\"targetType\":\"Server\"}}");
        feed("{\"name\":\"LNECHG\",\"attributes\":{\"virtualLane\":3,\"laneDescription\":\"LANE 3\"}}");

        assertEquals(java.util.Arrays.asList("bid 77 6000 true", "banner sale.starting"), heard);
        // Submitted bids leave the high bidder text unchanged, and the lane change keeps a current
        // run in the model.
        assertEquals(before, text("highBidName"));
        assertNotEquals(null, client.getModel().getCurrentRun());
    }
}
