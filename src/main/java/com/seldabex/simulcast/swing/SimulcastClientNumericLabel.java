/*
 * Label that reformats whole-number values with the user locale's grouping before the parent's
 * usual formatting, so in an English locale "1234567" shows as "1,234,567".
 */
package com.seldabex.simulcast.swing;

import java.text.NumberFormat;

public class SimulcastClientNumericLabel extends SimulcastClientLabel {
	/**
	 * Creates a new instance of SimulcastClientNumericLabel
	 */
	public SimulcastClientNumericLabel() {
		super();
	}

	@Override
	protected String formatText( String[] values ) {
		final NumberFormat nf = NumberFormat.getInstance(getContext().getUserLocale());

		for ( int i = 0; i < values.length; ++i ) {
			try {
				final long l = Long.parseLong(values[i]);

				values[i] = nf.format(l);
			}
			 catch( final NumberFormatException nfe ) {
				// non-numeric values are passed on unformatted
			}
		}
		return super.formatText(values);
	}
}
