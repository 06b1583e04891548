/*
 * A password field whose document is a BoundedDocument made by a BoundedTextComponentHelper. The
 * helper caps the length and moves focus on once the field is full.
 */
package com.seldabex.simulcast.swing;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JPasswordField;

public class BoundedPasswordField extends JPasswordField implements BoundedTextComponent {

	private BoundedTextComponentHelper helper;

	public BoundedPasswordField(int aMaxLength) {
		super(aMaxLength);
		helper = new BoundedTextComponentHelper(aMaxLength, this);
		// The helper must exist first, because it makes the document and registers itself on it as
		// listener.
		setDocument(helper.createDocument());
	}

	public void setNextComponent(Component comp) {
		helper.setNextComponent(comp);
	}

	public int getMaxLength() {
		return helper.getMaxLength();
	}

        public void paint(Graphics g) {
            AntiAliasingUtils.evalEnableOnPaint(g);
            super.paint(g);
        }
}
