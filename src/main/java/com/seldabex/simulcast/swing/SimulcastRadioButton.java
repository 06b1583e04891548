package com.seldabex.simulcast.swing;

import java.awt.Cursor;
import java.awt.Graphics;

import javax.swing.JRadioButton;

public class SimulcastRadioButton extends JRadioButton implements SimulcastClientComponent {
  
  protected String selected, label;
  protected UIContext context;

  /**
   * Creates a new instance of SimulcastRadioButton
   */
  public SimulcastRadioButton() {
    super();
    setBorder(null);
    setBorderPainted(false);
    setFocusPainted(false);
    setContentAreaFilled(false);
    // With no border, fill or focus ring, only the icon and text are drawn; the hand cursor marks
    // it as clickable.
    setCursor(new Cursor(Cursor.HAND_CURSOR));
  }

  /* (non-Javadoc)
   * @see com.seldabex.simulcast.swing.SimulcastClientComponent#getContext()
   */
  public UIContext getContext() {
    return context;
  }

  /* (non-Javadoc)
   * @see com.seldabex.simulcast.swing.SimulcastClientComponent#setContext(com.seldabex.simulcast.swing.UIContext)
   */
  public void setContext(UIContext context) {
    this.context = context;
  }

  /* (non-Javadoc)
   * @see com.seldabex.simulcast.swing.SimulcastClientComponent#update(java.lang.String)
   */
  public void update(String messageName) {
  }
  
  /* (non-Javadoc)
   * @see javax.swing.JComponent#paint(java.awt.Graphics)
   */
  public void paint(Graphics g) {
    // Must come before super.paint, which does the drawing with g.
    AntiAliasingUtils.evalEnableOnPaint(g);
    super.paint( g );
  }
  
  /**
   * Selects the button if the given string is "true" (ignoring case).
   * @param selected
   */
  public void setSelected(String selected) {
    // Any other value, including null, never deselects; the current state stays.
    if (Boolean.parseBoolean(selected)) {
      setSelected(true);
    }
  }
  public void setLabel(String label) {
    // The label becomes the action command, not the displayed text.
    setActionCommand(label);
  }
}
