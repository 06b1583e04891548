/*
 * Static helpers that set the text anti-aliasing hint on a Graphics before painting. enableOnPaint
 * turns it on without condition. evalEnableOnPaint acts only when a system property is set, and
 * then picks on or off from the current font's height and weight.
 */
package com.seldabex.simulcast.swing;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Utility class related to anti-aliasing in Java GUI applications.
 * 
 */

public class AntiAliasingUtils {
    
    public static void enableOnPaint(Graphics g) {
        // The cast throws ClassCastException if the Graphics passed in is not a Graphics2D.
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }
    
    public static void evalEnableOnPaint(Graphics g) {
        // Boolean.getBoolean is true only when the system property equals "true", ignoring case;
        // otherwise the hint is left as it was.
        if (Boolean.getBoolean("seldabex.anti-alias.enabled")) {
            Graphics2D g2 = (Graphics2D) g;
            FontMetrics fm = g.getFontMetrics();
            // Height 16 gives on; height 13 gives on for bold text and off for plain text; height
            // 11 gives off.
            int height = fm.getHeight();
            // Anti-alias only larger text, or medium-sized bold text.
            if (height > 15 || (fm.getFont().isBold() && height > 11)) {
                g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                    RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            } else {
                g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                    RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            }
        }
    }

}
