/*
 * JComboBox whose constructors pass straight to the matching superclass constructor; the only
 * added behaviour is the paint override.
 */
package com.seldabex.simulcast.swing;

import java.awt.Graphics;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

public class SimulcastComboBox extends JComboBox {
  /**
   * Creates a new instance of SimulcastComboBox
   */
  public SimulcastComboBox() {
    super();
  }

  public SimulcastComboBox(Object[] items) {
    super(items);
  }

  public SimulcastComboBox(Vector<?> items) {
    super(items);
  }

  public SimulcastComboBox(ComboBoxModel aModel) {
    super(aModel);
  }

  /**
   * overridden to enable anti-aliasing if on.
   */
  public void paint(Graphics g) {
    // Runs before super.paint so its effect on g covers everything the combo box draws.
    AntiAliasingUtils.evalEnableOnPaint(g);
    super.paint(g);
  }
}
