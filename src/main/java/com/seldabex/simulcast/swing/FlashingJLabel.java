package com.seldabex.simulcast.swing;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * Used to create a flashing label.
 * 
 */
public class FlashingJLabel extends JLabel {

	/**
	 * One timer is shared by every FlashingJLabel. The first label to run initFlash creates and
	 * starts it; later labels only add their listener.
	 */
	private static Timer tim = null;
	private static boolean on = true;
	private static long when = 0;

	protected int flashRate = 1000;

	private String onText = null;
	private String offText = null;

	private ActionListener act;

	/**
	 * Default Label Constructor.
	 */
	public FlashingJLabel() {
		super();
		initFlash();
	}

	/**
	 * Constructor for Label with text.
	 * 
	 * @param text
	 *            The label text.
	 */
	public FlashingJLabel(String text) {
		super(text);
		initText(text);
		initFlash();
	}

	/**
	 * Constructor for Label with text and alignment.
	 * 
	 * @param text
	 *            The label text.
	 * @param horizontalAlignment
	 *            The horizontal alignment of the text.
	 */
	public FlashingJLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		initText(text);
		initFlash();

	}

	/**
	 * Set the rate the Label will flash at (in milliseconds). All flashing
	 * labels share one timer, so they all flash at this rate.
	 * 
	 * @param rate
	 *            The flash rate in milliseconds.
	 */
	public void setFlashRate(int rate) {
		flashRate = rate;
		// This changes the delay of the shared timer, so every flashing label switches to the new
		// rate, not just this one.
		tim.setDelay(rate);
	}

	/**
	 * Over-rides JLabel.setText so we can initialize the "flashing text".
	 * 
	 * @param text
	 *            The new text.
	 */
	public void setText(String text) {
		super.setText(text);
		initText(text);
	}

	private void initText(String text) {
		if (null != text) {
			onText = text;

			// The "off" text has one space per character of the text, so "ABC" blanks to three
			// spaces.
			StringBuilder sb = new StringBuilder(text.length());
			for (int i = 0; i < text.length(); i++)
				sb.append(' ');
			offText = sb.toString();
		}
	}

	private void initFlash() {
		act = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Every label's listener gets the same tick event. Only the first one to see a new
				// timestamp flips the shared flag, so all labels flash in step.
				if (e.getWhen() != when) {
					on = !on;
					when = e.getWhen();
				}

				// When the shared flag is on, the blank text is shown.
				if (on)
					FlashingJLabel.super.setText(offText);
				else
					FlashingJLabel.super.setText(onText);
			}
		};

		// The first label's flashRate becomes the timer delay. Later labels join at whatever delay
		// the timer already has.
		if (null == tim) {
			tim = new Timer(flashRate, act);
			tim.start();
		} else
			tim.addActionListener(act);
	}
	
	/**
	 * Puts the label back on the shared timer when it is shown again.
	 */
	@Override
	public void addNotify() {
		super.addNotify();
		// The listener stays registered from construction, so this check keeps it from being added
		// a second time.
		if (!Arrays.asList(tim.getActionListeners()).contains(act))
			tim.addActionListener(act);
	}

	/**
	 * Takes the label off the shared timer when it leaves its window.
	 */
	@Override
	public void removeNotify() {
		tim.removeActionListener(act);
		super.removeNotify();
	}

	/**
	 * Override the paint method
	 */
	@Override
	public void paint( Graphics g ) {
		AntiAliasingUtils.evalEnableOnPaint(g);
		super.paint(g);
	}
}
