/*
 * Draws a single light as either an "off" or an "on" image, chosen by the component's enabled
 * flag, so callers switch it with setEnabled. The light starts disabled and therefore dark. When
 * it is enabled and has a label, the on image is drawn with the label text on top of it. That
 * combined image is built once, cached, and thrown away whenever the label changes. The preferred,
 * minimum and maximum sizes are all fixed to the on image's size.
 */
package com.seldabex.simulcast.biddisplay;

import com.seldabex.simulcast.utilities.Strings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Transparency;

import javax.swing.JComponent;

/**
 * Paints a light as an on or off image, optionally with a text label.
 */
@SuppressWarnings("serial")
public class LightComponent extends JComponent {
    private Image offImage;
    private Image onImage;
    /**
     * Cached copy of the on image with the label drawn over it. It is built lazily by
     * buildCompositeImage and set back to null by setText so that the next paint rebuilds it.
     */
    private Image composite;
    private String text;
    
    public LightComponent(Image aOffImage, Image aOnImage) {
        this(aOffImage, aOnImage, null);
    }

    public LightComponent(Image aOffImage, Image aOnImage, String aText) {
        this(aOffImage, aOnImage, aText, new Font("Arial", Font.BOLD, 16));
    }

    public LightComponent(Image aOffImage, Image aOnImage, String aText, Font font) {
        // Starting disabled means paintComponent shows offImage until a caller enables the light.
        setEnabled(false);
        offImage = aOffImage;
        onImage = aOnImage;
        setText(aText);
        setFont(font);
    }
    
    public void setText(String aText) {
        // An empty label is stored as null, which makes an enabled light paint the plain on image
        // instead of a composite.
        text = Strings.isEmpty(aText) ? null : aText;
        composite = null;
    }
    
    @Override
    public Dimension getPreferredSize() {
        // The size is taken from the on image alone, and the minimum and maximum sizes delegate
        // here, so layouts keep the light at the image's natural size.
        return new Dimension(onImage.getWidth(null), onImage.getHeight(null));
    }

    @Override
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    @Override
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }
    
    @Override
    protected void paintComponent(Graphics g) {
        Graphics scratchGraphics = g.create();
        try {
            if (isOpaque()) {
                scratchGraphics.setColor(getBackground());
                scratchGraphics.fillRect(0, 0, getWidth(), getHeight());
            }
            
            Image image = null;
            if (isEnabled()) {
                image = text != null ? buildCompositeImage() : onImage;
            } else {
                image = offImage;
            }
            
            // XXX: hack to handle case where Image could not be created
            if (image == null) {
                image = getGraphicsConfiguration().createCompatibleImage(1, 1, Transparency.BITMASK);
            }
            // The chosen image is scaled to the component's current bounds rather than drawn at
            // its natural size.
            scratchGraphics.drawImage(image, 0, 0, getWidth(), getHeight(), this);
        } finally {
            scratchGraphics.dispose();
        }
    }

    private Image buildCompositeImage() {
        if (composite == null) {
            Dimension size = getPreferredSize();
            Font textFont = getFont();
            // The text is centred after a few pixels of padding are subtracted. For a 100x40 on
            // image, text 50 wide and ascent 12: diffX = 100-5-50 = 45, so x = 22; diffY = 40-2-12
            // = 26, so the baseline is y = 13+12 = 25. A gap of 2 or less sets that coordinate to
            // 0.
            int diffX = size.width - 5 - getFontMetrics(textFont).stringWidth(text);
            int x = (diffX > 2) ? diffX / 2 : 0;
            int diffY = size.height - 2 - getFontMetrics(textFont).getAscent();
            int y = (diffY > 2) ? 
                    (diffY / 2) + getFontMetrics(textFont).getAscent() 
                    : 0;
            composite = createImage(onImage.getWidth(this), onImage.getHeight(this));
            java.awt.Graphics g = composite.getGraphics();
            g.drawImage(onImage, 0, 0, null);
            if (text != null) {
                g.setFont(textFont);
                g.setColor(new Color(99, 101, 99));
                // A grey copy is drawn one pixel right and two pixels down first, so the white
                // text drawn next has a drop shadow.
                g.drawString(text, x + 1, y + 2);
                g.setColor(Color.WHITE);
                g.drawString(text, x, y);
            }
        }
        return composite;
    }
}
