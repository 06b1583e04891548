/*
 * A PlainDocument that refuses any insert which would push its length past maxLength. A refused
 * insert is dropped whole and can optionally beep.
 */
package com.seldabex.simulcast.swing;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class BoundedDocument extends PlainDocument {

    protected int maxLength;
    protected boolean beepWhenExceeded;

    public BoundedDocument(final int aMaxLength) {
        super();
        maxLength = aMaxLength;
        beepWhenExceeded = false;
    }

    public void setMaxLength(final int aMaxLength) {
        maxLength = aMaxLength;
    }
    
    public int getMaxLength() {
        return maxLength;
    }

    @Override
    public void insertString(final int offset, final
            String str, final AttributeSet attr) throws BadLocationException {

        // Null text is passed to the superclass unchecked. With maxLength 5 and 3 characters
        // present, inserting "ab" gives 5 and is accepted, while "abc" gives 6 and is refused
        // whole, not cut to fit.
        if (null == str || maxLength <= 0 || getLength() + str.length() <= maxLength) {
            // A maxLength of zero or less places no bound on the length.
            super.insertString(offset, str, attr);
        } else {
            // Beeping is off by default, as set in the constructor.
            if (beepWhenExceeded) {
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }

    public void setBeepWhenExceeded(final boolean b) {
        beepWhenExceeded = b;
    }
}
