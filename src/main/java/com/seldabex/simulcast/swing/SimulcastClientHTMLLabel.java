/*
 * Label whose text comes only from its format pattern, filled in by MessageFormat in the user
 * locale; without a pattern it shows nothing.
 */
package com.seldabex.simulcast.swing;

import java.awt.Color;
import java.text.MessageFormat;

public class SimulcastClientHTMLLabel extends SimulcastClientLabel implements SimulcastClientComponent {
	/**
	 * Creates a new instance of SimulcastClientHTMLLabel
	 */
	public SimulcastClientHTMLLabel() {
		super();
		setBackground(Color.YELLOW);
	}

	/**
	 * Override to format the text
	 */
	protected String formatText( String[] values ) {
		setBackground(Color.YELLOW);
		for ( int i = 0; i < values.length; ++i ) {
			// Nulls become empty strings here, unlike the parent's single space, so a missing
			// argument leaves no gap.
			if ( values[i] == null ) {
				values[i] = "";
			}
		}
		String text = "";
		final String formatPattern = getFormatPattern();

		if ( formatPattern != null ) {
			final MessageFormat format = new MessageFormat(formatPattern, getContext().getUserLocale());

			text = format.format(values);
		}
		return text;
	}
}
