/*
 * Label that shows each value as a currency amount: the value is parsed as a BigDecimal, formatted
 * with the user locale's formatter for the auction locale, and the amounts are joined by single
 * spaces.
 */
package com.seldabex.simulcast.swing;

import com.seldabex.simulcast.text.SimulcastFormat;
import com.seldabex.simulcast.utilities.Strings;

import java.math.BigDecimal;

public class SimulcastClientCurrencyLabel extends SimulcastClientLabel {
	/**
	 * Creates a new instance of SimulcastClientCurrencyLabel
	 */
	public SimulcastClientCurrencyLabel() {
		super();
	}

	/**
	 * Override to format the text
	 */
	public String formatText( String[] values ) {
		final SimulcastFormat formatter = SimulcastFormat.getInstance(getContext().getUserLocale());
		final StringBuilder sb = new StringBuilder();

		for ( int i = 0; i < values.length; ++i ) {
			// Entries that Strings.isEmpty reports as empty are rewritten to "0" in the caller's
			// array, so they show as a zero amount.
			if ( Strings.isEmpty(values[i]) ) {
				values[i] = "0";
			}
			if ( sb.length() > 0 ) {
				sb.append(" ");
			}

			// Text that is not a number is kept as it is, so {"12.5", "", "n/a"} gives formatted
			// 12.5, formatted 0, then n/a.
			try {
				final BigDecimal amount = new BigDecimal(values[i]);
				sb.append(formatter.formatCurrency(amount, getContext().getAuctionLocale()));
			}
			 catch (final NumberFormatException nfe) {
				sb.append(values[i]);
			}
		}
		return sb.toString();
	}
}
