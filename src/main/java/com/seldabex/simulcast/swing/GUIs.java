package com.seldabex.simulcast.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.geom.RectangularShape;
import java.util.List;

import javax.swing.JButton;

/**
 * Static helpers for sizing and placing AWT and Swing components.
 */
public class GUIs {

    /**
     * This is the total horizontal inset; left 5 and right 7 give 12.
     */
    public static int getWidth(Insets insets) {
        return insets.left + insets.right;
    }

    public static int getHeight(Insets insets) {
        return insets.top + insets.bottom;
    }

    /**
     * Centers the given <code>window</code> on the default screen.
     * 
     * @param window
     */
    public static void center(Window window) {
        center(window, Toolkit.getDefaultToolkit().getScreenSize());
    }

    /**
     * Centers the given <code>component</code> on a rectangle of
     * the given dimensions.
     * 
     * @param component
     * @param outerDim
     */
    public static void center(Component component, Dimension outerDim) {
        // The component's current location is passed in only as a Point to reuse. Its old x and y
        // are replaced.
        Dimension innerDim = component.getSize();
        component.setLocation(center(component.getLocation(), innerDim,
                outerDim));
    }

    /**
     * Centers the given <code>innerDim</code> on a rectangle of
     * the given <code>outerDim</code>.
     * 
     * @param pt the point to use as the outer rectangle's top-left corner. This
     * argument may be <code>null</code>.
     * @param innerDim
     * @param outerDim
     * @return returns the centered position of point <code>pt</code>. This is *not*
     * the centered position of <code>innerDim</code>.
     */
    public static Point center(Point pt, Dimension innerDim, Dimension outerDim) {
        return center(pt, innerDim.width, innerDim.height, outerDim.width,
                outerDim.height);
    }

    /**
     * Returns the top-left corner position of <code>innerRect</code>.
     * 
     * @param innerRect
     * @param outerDim
     */
    public static Point center(RectangularShape innerRect, Dimension outerDim) {
        return center(null, innerRect.getWidth(), innerRect.getHeight(),
                outerDim.getWidth(), outerDim.getHeight());
    }

    /**
     * Centers the given <code>innerDim</code> on a rectangle of
     * the given dimensions.
     * 
     * @param pt the point to use as the outer rectangle's top-left corner. This
     * argument may be <code>null</code>.
     * @param innerWidth
     * @param innerHeight
     * @param outerWidth
     * @param outerHeight
     * @return returns the centered position of point <code>pt</code>. This is *not*
     * the centered position of given {innerWidth,innerHeight}.
     */
    public static Point center(Point pt, double innerWidth, double innerHeight,
            double outerWidth, double outerHeight) {
        // Any x and y already in pt are overwritten. The cast applies before the integer halving,
        // so outer 1024x768 with inner 200x101 gives (412, 333). An inner shape larger than the
        // outer one gives negative values.
        if (pt == null) pt = new Point();
        pt.x = (int) (outerWidth - innerWidth) / 2;
        pt.y = (int) (outerHeight - innerHeight) / 2;
        return pt;
    }

    /**
     * Sizes each command button equally using the most-preferred
     * of the given button sizes.
     * 
     * @param buttons the set of command buttons to size equally.
     */
    public static void sizeCommandButtons(List<JButton> buttons) {
        // Calculate largest button
        int maxWidth = 0;
        // The common width is the widest preferred width among the buttons.
        for (JButton button : buttons) {
            Insets insets = button.getInsets();
            insets.left = 11;
            insets.right = 11;
            maxWidth = Math.max(maxWidth, button.getPreferredSize().width);
        }
        // The height comes from the first button, so an empty list throws
        // IndexOutOfBoundsException.
        Dimension newDim = new Dimension(maxWidth, buttons.get(0)
                .getPreferredSize().height);
        // Resize each button to largest button
        for (JButton button : buttons) {
            // Size, preferred size and minimum size are all set, so layouts that read any of them
            // agree.
            button.setSize(newDim);
            button.setPreferredSize(newDim);
            button.setMinimumSize(newDim);
        }
    }

    /**
     * A convenience method for setting both
     * enable and visibility to the same boolean
     * value on the given component.
     * 
     * @param component
     * @param enabled
     */
    public static void setVisibleAndEnabled(Component component, boolean enabled) {
        component.setEnabled(enabled);
        component.setVisible(enabled);
    }

    /**
     * Returns true if we have a monitor equal to the width and height parameter.<br>
     * Dimension d should equal <width, height>.
     *
     * @param d
     * @return
     */
    public static boolean hasDisplayWithDimension(Dimension d) {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] monitors = ge.getScreenDevices();

        boolean found = false;
        // Only each device's current display mode is compared, and width and height must both
        // match exactly. With no devices the result is false.
        for (GraphicsDevice monitor : monitors) {
            DisplayMode mode = monitor.getDisplayMode();

            found = mode.getWidth() == d.width && mode.getHeight() == d.height;
            if (found) {
                break;
            }
        }

        return found;
    }
    
    /**
     * Sets the min, max, and preferred sizes of component 
     * @param comp
     */
    public static void sizeComponent(Component comp, Dimension d) {
    	// Setting all three sizes pins the component for layout managers that honour them.
    	comp.setMinimumSize(d);
    	comp.setMaximumSize(d);
    	comp.setPreferredSize(d);
    }
}
