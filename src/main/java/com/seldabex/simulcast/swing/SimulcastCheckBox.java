/*
 * Check box whose constructors pass straight to JCheckBox. Its painting first lets
 * AntiAliasingUtils decide whether to enable anti-aliasing on the graphics, then draws normally.
 */
package com.seldabex.simulcast.swing;

import java.awt.Graphics;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * Default implementation for a JCheckBox.
 *
 */
public class SimulcastCheckBox extends JCheckBox {

    public SimulcastCheckBox() {
        super();
    }

    public SimulcastCheckBox(String label) {
        super(label);

    }

    public SimulcastCheckBox(String label, boolean state) {
        super(label, state);

    }

    public SimulcastCheckBox(Action action) {
        super(action);

    }

    public SimulcastCheckBox(Icon icon) {
        super(icon);

    }

    public SimulcastCheckBox(Icon icon, boolean state) {
        super(icon, state);

    }

    public SimulcastCheckBox(String text, Icon icon) {
        super(text, icon);

    }

    public SimulcastCheckBox(String text, Icon icon, boolean state) {
        super(text, icon, state);

    }
    
    /**
     * Enables anti-aliasing, if configured, before painting.
     */
    public void paint(Graphics g) {
    	// This runs before super.paint, so whatever it applies to g is in place when the box, its
    	// icon and its text are drawn.
    	AntiAliasingUtils.evalEnableOnPaint(g);
        super.paint(g);
    }
}
