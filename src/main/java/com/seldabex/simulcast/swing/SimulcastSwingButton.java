/*
 * JButton whose constructors each pass straight to the matching JButton constructor; the only
 * change is the paint override.
 */
package com.seldabex.simulcast.swing;

import java.awt.Graphics;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class SimulcastSwingButton extends JButton {

  /**
   * Creates a new instance of SimulcastSwingButton
   */
  public SimulcastSwingButton() {
    super();
  }

  public SimulcastSwingButton(String text) {
    super(text);
  }

  public SimulcastSwingButton(Action a) {
    super(a);
  }

  public SimulcastSwingButton(Icon icon) {
    super(icon);
  }

  public SimulcastSwingButton(String text, Icon icon) {
    super(text, icon);
  }

  /**
   * overridden to enable anti-aliasing if on.
   */
  public void paint(Graphics g) {
    // Runs before super.paint so its effect on g covers the whole button.
    AntiAliasingUtils.evalEnableOnPaint(g);
    super.paint(g);
  }

}
