/*
 * Key filter for text components that lets a typed character through only when it belongs to an
 * allowed class and the text is still shorter than the limit. The classes are spaces, letters,
 * digits, and the punctuation characters . , ! - and the apostrophe. Allowed classes are chosen
 * once in the constructor from name tokens. Only keyTyped does any filtering, by consuming
 * rejected events.
 */
package com.seldabex.simulcast.swing;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.text.JTextComponent;

public class SimulcastKeyListener implements KeyListener {
	private static final String SPACE = "SPACE";
	private static final String AZ = "A-Z";
	private static final String NUMS = "0-9";
	private static final String PUNC = "PUNCUATION";

	private boolean isSpace = false;
	private boolean isAZ = false;
	private boolean is09 = false;
	private boolean isPunc = false;

	private int maxLength = -1;

	private JTextComponent component = null;

	public SimulcastKeyListener(String[] restrict, int aMaxLength, JTextComponent comp) {
		// Tokens match case-insensitively and unknown ones are ignored; a null array allows every
		// class.
		if (restrict != null) {
			for (String aRestrict : restrict) {
				if (SPACE.equalsIgnoreCase(aRestrict)) {
					isSpace = true;
				}

				if (AZ.equalsIgnoreCase(aRestrict)) {
					isAZ = true;
				}

				if (NUMS.equalsIgnoreCase(aRestrict)) {
					is09 = true;
				}

				if (PUNC.equalsIgnoreCase(aRestrict)) {
					isPunc = true;
				}
			}
		} else {
			isSpace = true;
			isAZ = true;
			is09 = true;
			isPunc = true;
		}

		this.maxLength = aMaxLength;
		this.component = comp;
	}

	public void keyPressed(KeyEvent e) {

	}

	public void keyReleased(KeyEvent e) {

	}

	public void keyTyped(KeyEvent e) {
		handleKeys(e);
	}

	private void handleKeys(KeyEvent e) {
		final char c = e.getKeyChar();
		final int code = e.getKeyCode();

		// Navigation keys and backspace bypass both the length check and the character checks.
		if ((code == KeyEvent.VK_HOME) || (code == KeyEvent.VK_LEFT)
				||   (code == KeyEvent.VK_UP) || (code == KeyEvent.VK_RIGHT)
				||   (c == KeyEvent.VK_BACK_SPACE)) {
			return;
		}

		// There is no return here: the character checks still run, and consuming the event again
		// has no further effect.
		if ((maxLength != -1) && (component.getText().length() >= maxLength)) {
			e.consume();
		}

		if (!isSpace && ((Character.getType(c) == Character.SPACE_SEPARATOR))) {
			e.consume();
		} else if (!isAZ && Character.isLetter(c)) {
			e.consume();
		} else if (!is09 && Character.isDigit(c)) {
			e.consume();
		} else if (!isPunc && (".,!-\'".indexOf(c) != -1)) {
			e.consume();
		} else if (!(   (isAZ && Character.isLetter(c))
					  || (is09 && Character.isDigit(c))
					  || (isPunc && (".,!-\'".indexOf(c) != -1))
				      || (isSpace && (Character.getType(c) == Character.SPACE_SEPARATOR))
					 )) {
			e.consume();
		} else if (!isSpace && !isAZ && !is09 && !isPunc) {
			e.consume();
		}
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}
}
