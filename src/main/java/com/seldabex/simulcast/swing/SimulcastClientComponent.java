/*
 * Contract for widgets that hold a UIContext and refresh themselves when a named message arrives.
 */
package com.seldabex.simulcast.swing;

public interface SimulcastClientComponent {
  public void setContext(UIContext aContext);

  public UIContext getContext();

  public void update(String messageName);
}
