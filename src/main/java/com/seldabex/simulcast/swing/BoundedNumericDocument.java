/*
 * Filters text inserted into a length-bounded Swing document so that only digits reach it, and
 * leaves the length limit itself to the parent class.
 */
package com.seldabex.simulcast.swing;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * A bounded document that ignores every character that is not a digit.
 */
public class BoundedNumericDocument extends BoundedDocument {

    public BoundedNumericDocument(final int aMaxLength) {
        super(aMaxLength);
    }

    @Override
    public void insertString(final int offset, final String str, final AttributeSet attr) throws BadLocationException {
        if (str != null) {
            // Non-digits are dropped rather than refused: typing "4x" inserts "4", and a paste
            // with no digits at all inserts an empty string.
            StringBuilder digits = new StringBuilder();
            for (char c : str.toCharArray()) {
                if (Character.isDigit(c)) {
                    digits.append(c);
                }
            }
            super.insertString(offset, digits.toString(), attr);
        }
    }
}
