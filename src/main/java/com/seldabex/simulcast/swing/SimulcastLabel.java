/*
 * JLabel whose constructors each pass straight to the matching JLabel constructor, adding only a
 * paint override.
 */
package com.seldabex.simulcast.swing;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;

public class SimulcastLabel extends JLabel {

  /**
   * Creates a new instance of SimulcastLabel
   */
  public SimulcastLabel() {
    super();
  }

  public SimulcastLabel(String text) {
    super(text);
  }

  public SimulcastLabel(String text, int horizontalAlignment) {
    super(text, horizontalAlignment);
  }

  public SimulcastLabel(Icon image) {
    super(image);
  }

  public SimulcastLabel(Icon image, int horizontalAlignment) {
    super(image, horizontalAlignment);
  }

  public SimulcastLabel(String text, Icon icon, int horizontalAlignment) {
    super(text, icon, horizontalAlignment);
  }

  /**
   * overridden to enable anti-aliasing if on.
   */
  public void paint(Graphics g) {
    // Called before super.paint so whatever it sets on g applies to the label's text and icon.
    AntiAliasingUtils.evalEnableOnPaint(g);
    super.paint(g);
  }
}
