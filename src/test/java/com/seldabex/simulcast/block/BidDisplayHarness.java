/*
 * Starts the Bid Display the way a user would, against a local test server and inside a temporary
 * home folder. It also offers static helpers to find windows and components, run code on the event
 * thread and poll conditions. The constructor has to run first: it redirects user.home, starts the
 * server, and points the client helper URL at it before any client is created. The field client
 * holds the most recently started client, and stop cleans up only that one, together with the
 * server.
 */
package com.seldabex.simulcast.block;

import static org.junit.Assert.assertTrue;

import com.seldabex.simulcast.biddisplay.BidDisplayClient;
import com.seldabex.simulcast.utilities.SystemConfig;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import standin.SimulcastServer;

/**
 * Runs the Bid Display as its main does, in a home folder of its own, against the stand-in
 * Simulcast server, and answers its connect dialog as a user would.
 */
public class BidDisplayHarness {

    public final File home;
    public final SimulcastServer server;
    /** Every text the status bar of the window showed, in order. */
    public final List<String> statuses = new CopyOnWriteArrayList<String>();
    public BidDisplayClient client;

    public BidDisplayHarness() throws Exception {
        home = Files.createTempDirectory("biddisplay").toFile();
        // Redirecting user.home makes the client read and write its simulcast settings under the
        // temporary folder, where saveSaleAndLane writes and the tests read.
        System.setProperty("user.home", home.getAbsolutePath());
        server = new SimulcastServer(0, 0);
        server.start();
        // The configuration is initialized first, so the helper URL override is set on the
        // configuration the client will read.
        SystemConfig.initialize();
        SystemConfig.getConfig().setProperty("client.helper.url", server.getHelperUrl());
    }

    /** Saves the sale and lane of an earlier run, as the program keeps them. */
    public void saveSaleAndLane(String sale, String lane) throws IOException {
        File dir = new File(home, "simulcast");
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, "ui.properties"))) {
            // Written in Properties syntax as simulcast/ui.properties, the file whose values the
            // connect dialog is expected to show.
            out.write("sale-number=" + sale + "\nlane-number=" + lane + "\n");
        }
    }

    /** Creates the client and starts it, as BidDisplayClient.main does, up to its connect dialog. */
    public JDialog startToDialog() throws Exception {
        client = new BidDisplayClient();
        // start runs on a separate thread so this one can wait for the dialog, which is found by
        // its component name connect-dialog.
        new Thread(() -> client.start(), "start").start();
        return (JDialog) awaitWindow("connect-dialog");
    }

    /** Starts the client, presses Connect in its dialog and waits for the window. */
    public JFrame connect() throws Exception {
        JDialog dialog = startToDialog();
        onEdt(() -> find(dialog, AbstractButton.class, 0).doClick());
        waitFor(() -> client.frame != null && client.frame.isShowing());
        JLabel status = (JLabel) ((Container) client.frame.getContentPane()).getComponent(0);
        // The listener is attached before the current text is recorded, so no text change that
        // comes later can be missed.
        status.addPropertyChangeListener("text", e -> statuses.add((String) e.getNewValue()));
        statuses.add(status.getText());
        waitFor(() -> statuses.contains("Connected"));
        return client.frame;
    }

    public static Window awaitWindow(String nameOrTitle) throws InterruptedException {
        AtomicReference<Window> found = new AtomicReference<Window>();
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // A window matches by component name or, for dialogs only, by title, and only
                // windows that are showing count.
                boolean titled = w instanceof JDialog && nameOrTitle.equals(((JDialog) w).getTitle());
                if (w.isShowing() && (nameOrTitle.equals(w.getName()) || titled)) {
                    found.set(w);
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /** The index-th component of that type under the container, depth first. */
    public static <T> T find(Container c, Class<T> type, int index) {
        // The counter is a one-element array, so the recursive search can decrement one shared
        // value across all its calls.
        int[] count = {index};
        return type.cast(find(c, type, count));
    }

    private static Component find(Container c, Class<?> type, int[] count) {
        for (Component child : c.getComponents()) {
            // Each match decrements the counter, and the match seen while it reads 0 is returned,
            // so index 2 returns the third match. A matching container is still searched inside,
            // so matches are counted in depth-first order, and null comes back when there are too
            // few matches.
            if (type.isInstance(child) && count[0]-- == 0) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, type, count);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void setText(JTextComponent field, String text) throws Exception {
        // Swing components are changed on the event thread; invokeAndWait returns only after the
        // change has run, so the assertions that follow can see it.
        onEdt(() -> field.setText(text));
    }

    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 50 ms and fails with "timed out" once 20 seconds have passed.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    public void stop() throws Exception {
        // Only a connected client is stopped; its window is then disposed on the event thread, and
        // the server is stopped last.
        if (client != null && client.getClient() != null && client.getClient().isConnected()) {
            client.stop();
        }
        if (client != null && client.frame != null) {
            onEdt(() -> client.frame.dispose());
        }
        server.stop();
    }
}
