package com.seldabex.simulcast.swing;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Scrolls a label from right to left.
 * 
 *
 */
public class ScrollLabel extends JComponent implements Runnable {

	/**
	 * @uml.property name="scrollDelay"
	 */
	private int scrollDelay = 20;

	/**
	 * The current x position of the label.
	 */
	private int curXPos = 0;

	/**
	 * The label to scroll.
	 */
	private JLabel label;

	/**
	 * A worker thread, which will perform the scrolling.
	 */
	private Thread workerThread;

	/**
	 * A flag which indicates whether the scrolling is currently enabled or not.
	 */
	private boolean scroll;

	/**
	 * Default constructor.
	 */
	public ScrollLabel() {

		/* Create the label. */
		label = new JLabel();

		/* Set the foreground color and the font. */
		label.setForeground(getForeground());
		// Colour and font are copied once at construction, so later changes on this component
		// don't reach the label.
		label.setFont(getFont());

		/* Add the label. */
		add(label);

	}

	/**
	 * Set up the testing environment when testing this class.
	 */
	public ScrollLabel(JLabel testLabel) {
		// This constructor does not add the label as a child.
		label = testLabel;
	}

	/**
	 * This method sets the delay in milliseconds the text is scrolled.
	 * 
	 * @param pDelay
	 *           the new delay.
	 * @uml.property name="scrollDelay"
	 */
	public void setScrollDelay(int pDelay) {

		scrollDelay = pDelay;

	}

	/**
	 * Get the delay used between two subsequent scrolling operations.
	 * 
	 * @return the scroll delay.
	 * @uml.property name="scrollDelay"
	 */
	public int getScrollDelay() {

		return scrollDelay;

	}

	/**
	 * @return the text displayed by this <code>ScrollLabel</code>.
	 */
	public String getText() {

		return label.getText();

	}

	/**
	 * Set the text to display.
	 * 
	 * @param aText
	 *           the text to display.
	 */
	public void setText(String aText) {

		label.setText(aText);
        // Restarts the scroll from the right edge. Before layout the width is 0.
        curXPos = getWidth();
	}

	/**
	 * Run the scrolling operations.
	 */
	public void scroll() {

		/* Do we need to scroll? */
		if (label.getPreferredSize().getWidth() <= getWidth()) {

			/* No, simply display the label. */
			label.setBounds(0, 0, getWidth(), getHeight());
			repaint();

			// The text fits, so no worker thread is started.
			return;

		}

		/* Check if the worker thread already exists. */
		if (workerThread == null) {

			/* Create the worker thread. */
			workerThread = new Thread(this);

			/* Set the priority to a low level. */
			workerThread.setPriority(Thread.MIN_PRIORITY);

			/* Set the scroll flag to true. */
			scroll = true;

			/* Finally, start the worker thread. */
			workerThread.start();

		}

	}
	
	/**
	 * Stop Scrolling
	 */
	public void stop() {
		// Clearing both the flag and the thread reference ends run after its current step. A later
		// scroll() then starts a new thread.
		scroll = false;
		workerThread = null;
	}

	/**
	 * This method scrolls the text.
	 */
	public void run() {

		/* Run endless, if enabled. */
		while (scroll && Thread.currentThread() == workerThread) {

			/* Scroll one step. */
			scrollMe();

		}

	}

	/**
	 * This method scrolls the text one step to the left.
	 */
	private void scrollMe() {

		// Each step sleeps scrollDelay and moves one pixel left, about 50 pixels a second at 20
		// ms. An interrupted sleep skips that step's move. Once the text has fully left on the
		// left side, it restarts from the right edge.
		try {

			/* Sleep for the entered delay. */
			Thread.sleep(scrollDelay);

			/* Move the label to its new position. */
			label.setBounds(curXPos, 0, getWidth() - curXPos, getHeight());
			repaint();

			/* Move the pointer by one to the left. */
			curXPos--;

		} catch (InterruptedException e) {
		}

		/* Check if we are the end of the text. */
		if (label.getPreferredSize().getWidth() + curXPos <= 0) {

			/* Yes, reset the x position. */
			curXPos = getWidth();

		}

	}

	/**
	 * Override the paint() method 
	 */
	@Override
	public void paint( Graphics g ) {
		// Applies anti-aliasing settings before the normal painting.
		AntiAliasingUtils.evalEnableOnPaint(g);
		super.paint(g);
	}
}
