package com.seldabex.simulcast.swing;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * This is the default implementation of a SimulcastComponent for
 * JButtons.
 *
 */
public class SimulcastButton
                       extends JButton
                       implements ActionListener,
                                  SimulcastClientComponent,
                                  UIActionComponent {

	/**
	 * @uml.property name="context"
	 * @uml.associationEnd
	 */
    protected UIContext context;
    
    /**
     * Our assicated UIAction if we have one
     */
    private UIAction action;

    public SimulcastButton() {
        super();
        // The button listens to itself, so each click runs the attached UIAction.
        addActionListener(this);
        // enable the finger cursor for buttons
        setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    /**
     * Gets the context attribute
     * @uml.property name="context"
     */
    public UIContext getContext() {
        return this.context;
    }

    /**
     * Sets the context attribute
     * @param aContext
     * @uml.property name="context"
     */
    public void setContext(UIContext aContext) {
        this.context = aContext;
    }

    /**
     * Does nothing by default. Subclasses react to named messages here.
     */
    public void update(String messageName) {
        //by default do nothing.
    }

    public void setUIAction(UIAction anAction) {
        this.action = anAction;
    }

    public UIAction getUIAction() {
        return this.action;
    }

    public void actionPerformed(ActionEvent e) {
        // With no action attached, a click does nothing.
        if (this.action!=null) {
            this.action.execute();
        }
    }

    /**
     * Enables anti-aliasing, if configured, before painting.
     */
    public void paint(Graphics g) {
    	// Applies anti-aliasing settings before the normal painting.
    	AntiAliasingUtils.evalEnableOnPaint(g);
        super.paint(g);
    }
}
