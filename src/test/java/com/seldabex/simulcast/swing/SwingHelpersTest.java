/*
 * Checks the Swing helpers: a widget factory that takes its texts from resource bundles and makes
 * bounded or numeric text fields, a container factory that sizes components from a layout bundle,
 * pixel-compared painting of labels and check boxes, a flashing label whose timer stops when its
 * window closes, group visibility and shared button groups, select-all on focus, and applet
 * parameters read by index from comma-separated lists. Several tests call listeners directly with
 * synthetic events, so no real keyboard focus is needed, while the flashing test depends on
 * wall-clock sleeps.
 */
package com.seldabex.simulcast.swing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.seldabex.simulcast.utilities.ApplicationResources;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Arrays;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.Test;

public class SwingHelpersTest {

    @Test
    public void theWidgetFactoryLabelsAndBoundsItsFields() {
        SwingWidgetFactory factory = new SwingWidgetFactory("connect-dialog",
                new ApplicationResources("com.seldabex.simulcast.biddisplay", Locale.US));
        assertEquals("Auction", factory.createLabel("auction-id").getText());
        assertEquals("Connect", factory.createButton("button.connect").getText());
        // Text fields from the factory must use an XORCaret.
        assertTrue(factory.createTextField("field.sale-number", 10).getCaret() instanceof XORCaret);

        // With a bound of 2, "4x2" keeps only its digits, "42", while "123" is over the bound and
        // leaves the field empty rather than cut short.
        JTextField lane = factory.createNumericTextField("field.lane-number", 2);
        lane.setText("4x2");
        assertEquals("digits only", "42", lane.getText());
        lane.setText("123");
        assertEquals("longer than its bound", "", lane.getText());
        JTextField sale = new BoundedTextField(5);
        sale.setText("12345");
        assertEquals("12345", sale.getText());
        ((BoundedTextField) sale).setMaxLength(3);
        sale.setText("1234");
        assertEquals("", sale.getText());

        SimulcastClientTextField note = new SimulcastClientTextField();
        note.setMaxLength(3);
        note.setText("abc");
        // The key event is handed straight to each key listener; typing 'd' into a full "abc" with
        // maxLength 3 must consume it.
        KeyEvent typed = new KeyEvent(note, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'd');
        for (KeyListener listener : note.getKeyListeners()) {
            listener.keyTyped(typed);
        }
        assertTrue("typed past its maxLength", typed.isConsumed());

        // A different bundle and name give the border title "Lane".
        TitledBorder border = new SwingWidgetFactory("lane",
                new ApplicationResources("com.seldabex.simulcast.text", Locale.US)).createTitledBorder("border");
        assertEquals("Lane", border.getTitle());
    }

    @Test
    public void layoutsSizeAndPaintTheirComponents() {
        ResourceBundle layout = new ListResourceBundle() {
            protected Object[][] getContents() {
                // The in-memory bundle names the screen's controls, and each control name gets its
                // own class, width and height keys.
                return new Object[][] {{"container.controls", "price"}, {"price.class", "javax.swing.JLabel"},
                        {"price.width", "120"}, {"price.height", "40"}};
            }
        };
        Container screen = new ContainerFactory(layout, null).getContainer(null);
        // The single JLabel must be sized 120 by 40 from the bundle.
        assertEquals(new Dimension(120, 40), screen.getComponent(0).getSize());

        JTransparentLabelImage banner = new JTransparentLabelImage();
        // A new ARGB image starts fully transparent, all zeros, so any non-zero pixel after
        // painting shows the text was drawn inside the 300 by 30 banner.
        banner.setImage(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
        banner.setSize(300, 30);
        banner.setText("SELLER ONLINE", JTransparentLabelImage.LEFT);
        assertTrue("text painted inside", Arrays.stream(pixels(banner)).anyMatch(p -> p != 0));

        CheckBoxButton clicked = new CheckBoxButton("Sound");
        CheckBoxButton selected = new CheckBoxButton("Sound");
        clicked.setBounds(0, 0, 100, 20);
        selected.setBounds(0, 0, 100, 20);
        // doClick(0) presses for zero milliseconds; a clicked box and one selected in code must
        // paint the very same pixels.
        clicked.doClick(0);
        selected.setSelected(true);
        assertArrayEquals(pixels(selected), pixels(clicked));
        assertTrue(new SimulcastToggleButton(true).isSelected());
    }

    private static int[] pixels(JComponent c) {
        // BufferedImage refuses a zero width or height, so the component must be sized before this
        // is called.
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        c.paint(g);
        g.dispose();
        return image.getRGB(0, 0, c.getWidth(), c.getHeight(), null, 0, c.getWidth());
    }

    @Test
    public void flashingLabelsFollowTheRateAndStopWhenTheirWindowCloses() throws Exception {
        FlashingJLabel sold = new FlashingJLabel("SOLD");
        AtomicInteger flashes = new AtomicInteger();
        // Every text change counts as one flash.
        sold.addPropertyChangeListener("text", e -> flashes.incrementAndGet());
        // Over 1600 milliseconds at the rate of 40, the label must flash at least six times.
        sold.setFlashRate(40);
        Thread.sleep(1600);
        assertTrue(flashes.get() + " flashes", flashes.get() >= 6);

        JFrame frame = new JFrame();
        // Adding, packing and disposing on the event thread simulates the window closing, which
        // must stop the flashing.
        SwingUtilities.invokeAndWait(() -> {
            frame.add(sold);
            frame.pack();
            frame.dispose();
        });
        // The short wait lets any tick already under way finish before the count is taken; the
        // count must then stay the same for 400 milliseconds.
        Thread.sleep(100);
        int closed = flashes.get();
        Thread.sleep(400);
        assertEquals(closed, flashes.get());
    }

    @Test
    public void groupsShowAndHideTogether() {
        JLabel a = new JLabel();
        JLabel b = new JLabel();
        JLabel other = new JLabel();
        // The default controller is one shared instance, so groups added here persist for anything
        // else that uses it.
        GroupController groups = GroupController.getDefaultController();
        assertSame(groups, GroupController.getDefaultController());
        groups.addComponentToGroup(a, "bids");
        groups.addComponentToGroup(b, "bids");
        // The third label is in both "bids" and "video"; hiding "bids" alone must leave it shown,
        // and it is hidden only once "video" is named as well.
        groups.addComponentToGroup(other, "bids", "video");
        groups.showGroup("bids", false);
        assertFalse(a.isVisible() || b.isVisible());
        assertTrue(other.isVisible());
        groups.showGroup("bids", false, "video");
        assertFalse(other.isVisible());
        groups.showGroup("bids", true);
        assertTrue(a.isVisible() && b.isVisible());

        // Button groups are cached by name: the same name gives the same group, and a different
        // name gives a new one.
        ButtonGroup sizes = SimulcastButtonGroupFactory.getButtonGroup("size");
        assertSame(sizes, SimulcastButtonGroupFactory.getButtonGroup("size"));
        assertNotSame(sizes, SimulcastButtonGroupFactory.getButtonGroup("colour"));
        JRadioButton small = new JRadioButton();
        JRadioButton large = new JRadioButton();
        sizes.add(small);
        sizes.add(large);
        small.setSelected(true);
        // Because both buttons share one group, selecting the second must deselect the first.
        large.setSelected(true);
        assertFalse(small.isSelected());
    }

    @Test
    public void aFocusedFieldSelectsAllItsText() {
        JTextField field = new JTextField("AAAA");
        // The focus listener is invoked directly with a synthetic event, so the field needs no
        // real focus.
        SelectAllOnFocus.install(field);
        for (FocusListener listener : field.getFocusListeners()) {
            listener.focusGained(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
        }
        assertEquals("AAAA", field.getSelectedText());
    }

    @Test
    public void appletParametersAreReadByIndex() throws Exception {
        Map<String, String> params = ImmutableMap.of("locale", "en, fr_CA", "size", "800, 600", "ratio", "1.5",
                "sound", "true", "colors", "red, blue");
        ParamApplet applet = new ParamApplet();
        // The stub answers only getParameter; the other methods return null or do nothing.
        applet.setStub(new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                return null;
            }

            public URL getCodeBase() {
                return null;
            }

            public String getParameter(String name) {
                return params.get(name);
            }

            public AppletContext getAppletContext() {
                return null;
            }

            public void appletResize(int width, int height) {
            }
        });
        assertEquals(Locale.CANADA_FRENCH, applet.getLocaleParam("locale", 1));
        // Index 2 is past the end of the locale list, so the default, Locale.US, comes back.
        assertEquals("the default", Locale.US, applet.getLocaleParam("locale", 2));
        assertEquals(600, applet.getIntegerParameter("size", 1));
        assertEquals(1.5, applet.getDoubleParameter("ratio", 0), 0);
        assertTrue(applet.getBooleanParameter("sound", 0));
        // Index 1 of "red, blue" is "blue", which maps to Color.blue.
        assertEquals(Color.blue, applet.getColorParameter("colors", 1));
        try {
            // An integer past the end of the list throws instead of defaulting, with a message
            // naming the parameter and the index.
            applet.getIntegerParameter("size", 2);
            throw new AssertionError("read a missing index");
        }
        catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("size at index 2"));
        }
    }
}
