package com.seldabex.simulcast.swing;

/**
 * Strips the border, focus ring and background fill so only the icon or text is drawn.
 */
public class SimulcastClientButton extends SimulcastButton {
  /**
   * Creates a new instance of SimulcastClientButton
   */
  public SimulcastClientButton() {
    setBorder(null);
    setBorderPainted(false);
    setFocusPainted(false);
    setContentAreaFilled(false);
  }
}
