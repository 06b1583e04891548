/*
 * An abstract JPanel base that holds the UIContext for a SimulcastClientComponent through a plain
 * setter and getter.
 */
package com.seldabex.simulcast.swing;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A base class for JPanel GUI components.
 * 
 */

public abstract class BaseSimulcastClientPanel
    extends
        JPanel
    implements
        SimulcastClientComponent {
        
    /**
     * Null until setContext is called; subclasses must not rely on it while they are being
     * constructed.
     */
    protected UIContext context;

    protected BaseSimulcastClientPanel() {
    }

    protected BaseSimulcastClientPanel(final LayoutManager layout) {
        super(layout);
    }

    public void setContext(final UIContext aContext) {
        context = aContext;
    }

    public UIContext getContext() {
        return context;
    }

}
