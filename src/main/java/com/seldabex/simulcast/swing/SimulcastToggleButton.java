/*
 * Bare toggle button that takes part in the client-component contract but ignores updates: it only
 * stores its context. It shows its content with no border, margin or focus painting, under a hand
 * cursor.
 */
package com.seldabex.simulcast.swing;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JToggleButton;

public class SimulcastToggleButton extends JToggleButton implements SimulcastClientComponent {

  protected UIContext context;

  /**
   * Creates a new instance of SimulcastToggleButton
   */
  public SimulcastToggleButton() {
    setBorderPainted(false);
    setFocusPainted(false);
    // Not focusable, so clicking it does not take keyboard focus from other components.
    setFocusable(false);
    setMargin(new Insets(0,0,0,0));
    setBorder(null);
    setCursor(new Cursor(Cursor.HAND_CURSOR));
  }

  public SimulcastToggleButton(boolean selected) {
    setBorderPainted(false);
    setFocusPainted(false);
    setFocusable(false);
    setMargin(new Insets(0,0,0,0));
    setBorder(null);
    setCursor(new Cursor(Cursor.HAND_CURSOR));
    // Selected state is set after the styling, so this matches the default constructor plus this
    // one call.
    setSelected(selected);
  }

  /* (non-Javadoc)
   * @see com.seldabex.simulcast.swing.SimulcastClientComponent#setContext(com.seldabex.simulcast.swing.UIContext)
   */
  public void setContext(UIContext context) {
    this.context = context;
  }

  /* (non-Javadoc)
   * @see com.seldabex.simulcast.swing.SimulcastClientComponent#getContext()
   */
  public UIContext getContext() {
    return context;
  }

	public void paint( Graphics g ) {
		AntiAliasingUtils.evalEnableOnPaint(g);
		super.paint( g );
	}

	public void update(String s) {
	}
}
