/*
 * Label that refreshes its text from the model: update asks the model adapter for the values of
 * its update attributes, formats them and sets the result. With a format pattern, formatting goes
 * through MessageFormat in the context's user locale; without one, the raw values are joined.
 * Subclasses override formatText to change how values are shown. A context must be set before
 * update whenever a pattern is used.
 */
package com.seldabex.simulcast.swing;

import com.seldabex.simulcast.utilities.Strings;

import java.awt.Graphics;
import java.text.MessageFormat;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.UIManager;

public class SimulcastClientLabel extends JLabel implements Attributed, Formatted, SimulcastClientComponent {
	private UIContext context;
	private String[] updateAttributes;
	private String formatPattern;

	private ModelAdapter adapter = (ModelAdapter)UIManager.get("systemModelAdapter");
	
	/**
	 * Creates a new instance of SimulcastClientLabel
	 */
	public SimulcastClientLabel() {
		super();
	}

	public void setModelAdapter(ModelAdapter adapter) {
		this.adapter = adapter;
	}

	public ModelAdapter getModelAdapter() {
		return this.adapter;
	}

	public void setUpdateAttributes(String[] aUpdateAttributes) {
		// Copies the array so later changes by the caller do not alter the attributes.
		updateAttributes = (aUpdateAttributes != null) ? aUpdateAttributes.clone() : null;
	}

	public void setUpdateAttributes(String aUpdateAttributes) {
		// Splits on commas; StringTokenizer drops empty tokens and does not trim, so "a,,b "
		// yields {"a", "b "}.
		final StringTokenizer tokenizer = new StringTokenizer(aUpdateAttributes, ",");
		
		updateAttributes = new String[tokenizer.countTokens()];
		
		int i = 0;

		while (tokenizer.hasMoreTokens()) {
			updateAttributes[i] = tokenizer.nextToken();
			
			++i;
		}
	}

	public String[] getUpdateAttributes() {
		return updateAttributes;
	}

	public void setFormatPattern(String aFormatPattern) {
		formatPattern = aFormatPattern;
	}

	public String getFormatPattern() {
		return formatPattern;
	}

	public UIContext getContext() {
		return context;
	}

	public void setContext(UIContext aContext) {
		context = aContext;
	}

	public void update(String messageName) {
		if ((getUpdateAttributes() != null) && (adapter != null)) {
			final String []values = adapter.getData(context,getUpdateAttributes());

			setText(formatText(values));
			
			repaint();
		}
	}

	/**
	 * overridden to enable anti-aliasing if on.
	 */
	public void paint(Graphics g) {
    AntiAliasingUtils.evalEnableOnPaint(g);
		super.paint(g);
	}

	/**
	 * Override to format the text
	 */
	protected String formatText(String[] values) {
		if ( ( values == null ) || (values.length < 1) ) {
			return "";
		}
		else if (Strings.isEmpty(formatPattern)) {
			// Each value is followed by one space, with null adding nothing: {"a", null, "b"}
			// gives "a  b ".
			final StringBuilder sb = new StringBuilder();
		
			for (String value : values) {
				if (value != null) {
					sb.append(value);
				}
				sb.append(" ");
			}
			return sb.toString();
		}
		for (int i = 0; i < values.length; i++) {
			// Nulls become a space before MessageFormat runs, and the change is made in the passed
			// array itself.
			if (values[i] == null) {
				values[i] = " ";
			}
		}
		final MessageFormat format = new MessageFormat(formatPattern, getContext().getUserLocale());

		return format.format(values);
	}
}
