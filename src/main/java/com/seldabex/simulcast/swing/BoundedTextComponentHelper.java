/*
 * A document listener that holds a bounded field's length limit, makes its document and moves
 * focus on when the field fills. The owning field calls createDocument once, after any setNumeric
 * call. Later setMaxLength calls update both the helper and the current document.
 */
package com.seldabex.simulcast.swing;

import java.awt.Component;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

class BoundedTextComponentHelper implements DocumentListener {
	
	private JTextComponent textComponent;
	private int maxLength;
	private Component nextComp;
	private boolean numeric;
	
	public BoundedTextComponentHelper(int aMaxLength, JTextComponent aTextComponent) {
		// textComponent is still null at this point, so no document is updated while the helper is
		// being built.
		setMaxLength(aMaxLength);
		textComponent = aTextComponent;
	}
	
	public void setNumeric(boolean b) {
	    numeric = b;
	}
	
	public int getMaxLength() {
		return maxLength;
	}
	
	public void setMaxLength(int aMaxLength) {
		maxLength = aMaxLength;
		if (textComponent != null) {
			Document doc = textComponent.getDocument();	
			if (doc != null && doc instanceof BoundedDocument) {
				((BoundedDocument)doc).setMaxLength(maxLength);
			}
		}
	}
	
	public void setNextComponent(Component comp) {
		nextComp = comp;
	}

	public Document createDocument() {
		// numeric must be set before this call; BoundedNumericTextField does so in its
		// createHelper override.
		Document doc = numeric ? new BoundedNumericDocument(maxLength) : new BoundedDocument(maxLength);
		doc.addDocumentListener(this);
		return doc;
	}
	
        public void changedUpdate(DocumentEvent e) {
        }
	
        // Moves focus to the next component once the field is full.
        public void insertUpdate(DocumentEvent e) {
		// With maxLength 3, inserting the third character gives length 3 >= 3 and moves focus.
		// With maxLength 0, any insert does so.
		if (nextComp != null && textComponent.getDocument().getLength() >= maxLength) {
			nextComp.requestFocus();
		}
	}

        public void removeUpdate(DocumentEvent e) {

	}
}
