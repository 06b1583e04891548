/*
 * A text field whose length limit and focus move come from a BoundedTextComponentHelper. It
 * delegates to the helper and applies the anti-aliasing choice before each paint.
 */
package com.seldabex.simulcast.swing;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTextField;

public class BoundedTextField extends JTextField implements BoundedTextComponent{
	
	private BoundedTextComponentHelper helper;

	/**
	 * Constructor from BoundedDocument.
	 *
	 * @param aMaxLength int The maximum length of this text component.
	 * Use zero to allow unlimited characters.
	 *
	 */
	public BoundedTextField(int aMaxLength) {
		super(aMaxLength);
	    // createHelper is called from the constructor, so a subclass override runs before that
	    // subclass's own fields are set.
	    helper = createHelper(aMaxLength);
		setDocument(helper.createDocument());
	}

	public void setNextComponent(Component comp) {
		helper.setNextComponent(comp);
	}
	
    public int getMaxLength() {
        return helper.getMaxLength();
    }
    
	public void setMaxLength(int aMaxLength) {
	    // The helper also updates the limit on the current document if it is a BoundedDocument.
	    helper.setMaxLength(aMaxLength);
	}

	BoundedTextComponentHelper createHelper(int length) {
	    return new BoundedTextComponentHelper(length, this);
	}

    public void paint(Graphics g) {
        AntiAliasingUtils.evalEnableOnPaint(g);
        super.paint(g);
    }
}
