/*
 * Drives the Bid Display end to end against a local test server. The tests fill in the connect
 * dialog and check the lane and its login lights, a refused login, taking over a lane that is
 * already open, reconnecting after a dropped socket, and logging off when the window closes or the
 * channel ends. Each test gets a fresh harness whose home folder already holds sale 12345 and lane
 * 3, and the harness stops the client and the server afterwards. Connection work and UI updates
 * happen on other threads, so the tests poll with waitFor instead of reading values once.
 */
package com.seldabex.simulcast.block;

import static com.seldabex.simulcast.block.BidDisplayHarness.awaitWindow;
import static com.seldabex.simulcast.block.BidDisplayHarness.find;
import static com.seldabex.simulcast.block.BidDisplayHarness.onEdt;
import static com.seldabex.simulcast.block.BidDisplayHarness.setText;
import static com.seldabex.simulcast.block.BidDisplayHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.seldabex.simulcast.biddisplay.BidDisplayClient;
import com.seldabex.simulcast.biddisplay.LightComponent;
import com.seldabex.simulcast.biddisplay.LightsPanel;
import com.seldabex.simulcast.client.WebSocketClient;
import com.seldabex.simulcast.utilities.Config;

import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Calendar;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BidDisplayConnectTest {

    private BidDisplayHarness harness;

    @Before
    public void startServer() throws Exception {
        harness = new BidDisplayHarness();
        // Pre-saves the sale and lane that the connect dialog is expected to show when it opens.
        harness.saveSaleAndLane("12345", "3");
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void connectsThroughTheDialogAndOpensTheWindowWithTheLoginLights() throws Exception {
        JDialog dialog = harness.startToDialog();
        // Fields are found by their depth-first order among the dialog's text fields (auction,
        // year, sale, lane), and the first button found is Connect.
        JTextField auction = find(dialog, JTextField.class, 0);
        JTextField year = find(dialog, JTextField.class, 1);
        JTextField sale = find(dialog, JTextField.class, 2);
        JTextField lane = find(dialog, JTextField.class, 3);
        AbstractButton connect = find(dialog, AbstractButton.class, 0);
        assertEquals("AAAA", auction.getText());
        // The year field defaults to the current calendar year, so the expected value is computed
        // here instead of being fixed.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), year.getText());
        assertEquals("12345", sale.getText());
        assertEquals("3", lane.getText());
        assertTrue(connect.isEnabled());

        // An empty lane disables Connect; typing "4x" keeps only the digit, and that re-enables
        // the button.
        setText(lane, "");
        assertFalse(connect.isEnabled());
        setText(lane, "4x");
        assertEquals("digits only", "4", lane.getText());
        assertTrue(connect.isEnabled());

        onEdt(() -> connect.doClick());
        waitFor(() -> harness.client.frame != null);
        // The channel key joins auction, sale and lane with underscores, the lane zero-padded to
        // two digits, so lane 4 becomes 04.
        assertEquals("AAAA_12345_04", ((WebSocketClient) harness.client.getClient()).getChannelKey());
        waitFor(() -> harness.client.frame.isShowing() && harness.client.getClient().isConnected());
        assertEquals("Bid Display", harness.client.frame.getTitle());
        JLabel status = (JLabel) harness.client.frame.getContentPane().getComponent(0);
        waitFor(() -> "Connected".equals(status.getText()));
        LightsPanel lights = find(harness.client.frame.getContentPane(), LightsPanel.class, 0);
        // The login lights arrive after the connection is made, so the count is polled until all
        // four are present.
        waitFor(() -> lights.getComponentCount() == 4);
        assertTrue(lights.getComponent(0) instanceof LightComponent);
        assertEquals("AAAA", harness.client.getUIConfig().getProperty("auction-id"));
        // After logging in, the client must have sent a USERINFO message to the server.
        assertNotNull(harness.server.awaitReceived("USERINFO", 5000));
    }

    @Test
    public void aRefusedLoginShowsTheErrorOfItsCode() throws Exception {
        // Builds the client by hand, skipping the dialog, so that it can present a token the
        // server never issued.
        BidDisplayClient bd = new BidDisplayClient();
        bd.client = new WebSocketClient(((NetSupplementalClient) bd).getClientInfo(), bd);
        bd.client.addClientListener(bd);
        bd.strategy = new SupplementalClientLoginStrategy();
        bd.strategy.setToken("a token the server never issued");
        bd.strategy.setChannelKey("AAAA_12345_03");
        bd.client.setStrategy(bd.strategy);
        // connect runs on a separate thread so this thread stays free to find and dismiss the
        // failure dialog.
        new Thread(() -> bd.client.connect(false), "connect").start();

        JDialog failed = (JDialog) awaitWindow("Connection failed: The lane server does not know this login");
        // Button index 1 is Cancel; pressing it must leave the client disconnected.
        onEdt(() -> find(failed, AbstractButton.class, 1).doClick()); // Cancel
        waitFor(() -> !failed.isShowing());
        assertFalse(bd.client.isConnected());
    }

    @Test
    public void takesOverALaneOpenOnAnotherDisplayOnceConfirmed() throws Exception {
        // A first display already holds the lane, and a second one started from the dialog is then
        // refused because the lane is taken.
        harness.connect();
        BidDisplayClient first = harness.client;
        JDialog second = harness.startToDialog();
        onEdt(() -> find(second, AbstractButton.class, 0).doClick());

        JDialog refused = (JDialog) awaitWindow("Connection failed: This lane is already open on another display");
        // Pressing OK on the refusal, button 0, confirms the takeover, and harness.client now
        // refers to the second client, which must connect and show its lights. The first client is
        // stopped and disposed here by hand, because the harness cleans up only its latest client.
        onEdt(() -> find(refused, AbstractButton.class, 0).doClick()); // OK
        waitFor(() -> harness.client.frame != null && harness.client.frame.isShowing());
        waitFor(() -> harness.client.getClient().isConnected());
        LightsPanel lights = find(harness.client.frame.getContentPane(), LightsPanel.class, 0);
        waitFor(() -> lights.getComponentCount() == 4);
        first.stop();
        onEdt(() -> first.frame.dispose());
    }

    @Test
    public void keepsTheConnectionAndLogsOffWhenTheWindowCloses() throws Exception {
        JFrame frame = harness.connect();

        // The server sends a PING carrying timestamp 42, and the client must send a PING back with
        // the same value.
        harness.server.command("{\"name\":\"PING\",\"attributes\":{\"timestamp\":42}}");
        assertEquals(42L, ((com.seldabex.simulcast.messaging.messages.PINGMessage)
                harness.server.awaitReceived("PING", 5000)).getTimestamp());

        // The "drop" command makes the server cut the connection; the status bar must pass through
        // Reconnected, and the client must end up connected again.
        harness.server.command("drop");
        waitFor(() -> harness.statuses.contains("Reconnected"));
        assertTrue(harness.client.getClient().isConnected());

        onEdt(() -> {
            // With DISPOSE_ON_CLOSE, the dispatched closing event disposes the frame; the client
            // must still log off, show Disconnected last and save its settings.
            frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        });
        assertNotNull(harness.server.awaitReceived("LOGOFF", 5000));
        assertEquals("Disconnected", harness.statuses.get(harness.statuses.size() - 1));
        // The settings written on close are reloaded from the temporary home folder and must hold
        // the sale and auction that were used.
        Config saved = new Config();
        assertTrue(saved.load(new File(harness.home, "simulcast/ui.properties")));
        assertEquals("12345", saved.getProperty("sale-number"));
        assertEquals("AAAA", saved.getProperty("auction-id"));
    }

    @Test
    public void anEndingChannelIsShownAndLoggedOff() throws Exception {
        harness.connect();
        // An ENDCHANNEL message must make the client log off, show the closing text with the
        // server's reason, and end up disconnected.
        harness.server.command("{\"name\":\"ENDCHANNEL\",\"attributes\":{\"text\":\"Sale closed\"}}");
        assertNotNull(harness.server.awaitReceived("LOGOFF", 5000));
        waitFor(() -> harness.statuses.contains("Disconnected"));
        assertTrue(harness.statuses.contains("The lane is closing: Sale closed"));
        assertFalse(harness.client.getClient().isConnected());
    }
}
