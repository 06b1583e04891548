/*
 * Sets text, visibility and reads font or width of Swing components found by name through the
 * finder. setText and setVisible do nothing when the finder returns null. splitText measures words
 * with the first label's font and width, then fills the first label and passes the rest of the
 * text to the second.
 */
package com.seldabex.simulcast.swing;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.text.BreakIterator;

import javax.swing.JLabel;

public class ComponentHelper {
    private ComponentFinder finder;

    public ComponentHelper(ComponentFinder aFinder) {
        finder = aFinder;
    }

    public Component findComponent(String compName) {
        return finder.getComponent(compName);
    }

    public void setText(String compName, String text) {
        JLabel label = (JLabel) finder.getComponent(compName);
        if (label != null) {
            label.setText(text);
        }
    }

    public void setVisible(String compName, boolean visible) {
        Component comp = finder.getComponent(compName);
        if (comp != null) {
            comp.setVisible(visible);
        }
    }

    public Font getFont(String compName) {
        return finder.getComponent(compName).getFont();
    }

    public int getWidth(String compName) {
        return finder.getComponent(compName).getWidth();
    }

    // Fills the first label word by word up to its width; the remaining words go to the second label.
    public void splitText(String text, String comp1, String comp2) {
        BreakIterator wordIterator = BreakIterator.getWordInstance();
        wordIterator.setText(text);
        int start = wordIterator.first();
        int end;
        // Once one word fails to fit, this flag sends every later word to the second line, even
        // short ones that would fit.
        boolean firstLineFull = false;
        String firstLine = "", word;
        String secondLine = "";
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(getFont(comp1));
        for (end = wordIterator.next();
             end != BreakIterator.DONE;
             start = end, end = wordIterator.next()) {
            word = text.substring(start, end);
            // Keeps a 5-pixel margin: with a width of 100, words are added only while the measured
            // line stays under 95.
            if ((fm.stringWidth(firstLine + word) < getWidth(comp1) - 5) && !firstLineFull)
                firstLine = firstLine + word;
            else {
                firstLineFull = true;
                secondLine = secondLine + word;
            }
        }
        setText(comp1,firstLine);
        // Strips spaces and commas left at the break, so ", and more" becomes "and more".
        while (secondLine.startsWith(" ") || secondLine.startsWith(","))
            secondLine = secondLine.substring(1,secondLine.length());
        setText(comp2,secondLine);
    }
}
