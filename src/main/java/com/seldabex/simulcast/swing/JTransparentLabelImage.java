/*
 * Draws a text string over the image painted by JImageComponent, placing it horizontally by a
 * left, center or right alignment. setText stores the text and alignment together and repaints.
 */
package com.seldabex.simulcast.swing;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.SwingConstants;

/**
 * An image with text painted on it.
 * 
 */
public class JTransparentLabelImage extends JImageComponent {

	private static final long serialVersionUID = 6011072825821794780L;

	public static int LEFT = SwingConstants.LEFT;

	public static int CENTER = SwingConstants.CENTER;

	public static int RIGHT = SwingConstants.RIGHT;

	private String text = "";

	private int alignment = LEFT;

	public void setAlignment(int anAlignment) {
		alignment = anAlignment;
	}

	public void paintComponent(Graphics g) {
		int x = 0;
		super.paintComponent(g);

		// now paint the text
		Font oldFont = g.getFont();
		g.setFont(this.getFont());

		// SwingConstants.LEFT is 2, so left-aligned text starts at x 7. Any alignment other than
		// the three constants leaves x at 0.
		if (alignment == LEFT)
			x = LEFT + 5;

		// With a 200-pixel-wide component and 80-pixel-wide text, x = (200 - 80) / 2 = 60.
		if (alignment == CENTER)
			x = (this.getSize().width - g.getFontMetrics().stringWidth(text)) / 2;

		if (alignment == RIGHT)
			x = this.getSize().width - g.getFontMetrics().stringWidth(text);

		// Using the font height as the baseline y keeps the whole line inside the top edge.
		g.drawString(text, x, g.getFontMetrics().getHeight());

		// Restores the caller's font, because g is not a scratch copy here.
		g.setFont(oldFont);
	}

	public String getText() {
		return text;
	}

	public void setText(String text, int alignPosition) {
		setAlignment(alignPosition);
		this.text = text;
		repaint();
	}

}
