/*
 * JToggleButton whose constructors each pass straight to the matching JToggleButton constructor,
 * including those that take an initial selected state; the only change is the paint override.
 */
package com.seldabex.simulcast.swing;

import java.awt.Graphics;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

public class SimulcastSwingToggleButton extends JToggleButton {

  /** Creates a new instance of SimulcastSwingToggleButton */
  public SimulcastSwingToggleButton() {
    super();
  }

  public SimulcastSwingToggleButton(String text) {
    super(text);
  }

  public SimulcastSwingToggleButton(String text, boolean selected) {
    super(text, selected);
  }

  public SimulcastSwingToggleButton(Action a) {
    super(a);
  }

  public SimulcastSwingToggleButton(Icon icon) {
    super(icon);
  }

  public SimulcastSwingToggleButton(Icon icon, boolean selected) {
    super(icon, selected);
  }

  public SimulcastSwingToggleButton(String text, Icon icon) {
    super(text, icon);
  }

  public SimulcastSwingToggleButton(String text, Icon icon, boolean selected) {
    super(text, icon, selected);
  }

	/**
	 * overridden to enable anti-aliasing if on.
	 */
	public void paint( Graphics g ) {
		// Runs ahead of super.paint so its effect on g applies to the button in either selected
		// state.
		AntiAliasingUtils.evalEnableOnPaint(g);
		super.paint( g );
	}
}
