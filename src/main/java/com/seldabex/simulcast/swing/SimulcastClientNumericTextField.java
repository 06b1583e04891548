package com.seldabex.simulcast.swing;

public class SimulcastClientNumericTextField extends SimulcastClientTextField {
	/** Creates a new instance of SimulcastClientNumericTextField */
	public SimulcastClientNumericTextField() {
		// Calls the parent directly, because this class's override ignores every later
		// restriction.
		super.setRestrictTo("0-9");
	}

	public void setRestrictTo(String string) {
	// don't do anything, since this textfield only accepts 0-9.
	}
}
