/*
 * A toggle button that draws itself as the JCheckBox it owns. The button keeps the real selection
 * state, and the listener and setSelected mirror it to the checkbox. paintComponent draws the
 * checkbox with the button's Graphics and font. The minimum, maximum and preferred size setters
 * store only on the checkbox, so the size getters read those values back from it.
 */
package com.seldabex.simulcast.swing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

/**
 * The CheckBoxButton is a JToggleButton which wraps an individual
 * JCheckBox object. It paints the backing JCheckBox, takes its sizes
 * from it, and passes its bounds and selection state on to it.
 */
public class CheckBoxButton
        extends JToggleButton {

    private JCheckBox checkBox;

    public CheckBoxButton(String aLabel) {
        super();
        checkBox = new JCheckBox(aLabel);
        // Keeps the checkbox in step when the button changes by user clicks or by calls that skip
        // the setSelected override.
        addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                checkBox.setSelected(isSelected());
            }
        });
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Copying the Graphics font makes the checkbox label match the font the button paints
        // with.
        checkBox.setFont(g.getFont());
        checkBox.paint(g);
    }

    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        checkBox.setBounds(x, y, width, height);
    }

    public void setBounds(Rectangle bounds) {
        super.setBounds(bounds);
        checkBox.setBounds(bounds);
    }

    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        checkBox.setSelected(isSelected);
    }

    public void setMinimumSize(final Dimension d) {
        // The size goes only to the checkbox; getMinimumSize then returns it, because it reads the
        // checkbox too.
        checkBox.setMinimumSize(d);
    }

    public Dimension getMinimumSize() {
        return checkBox.getMinimumSize();
    }

    public void setMaximumSize(final Dimension d) {
        checkBox.setMaximumSize(d);
    }

    public Dimension getMaximumSize() {
        return checkBox.getMaximumSize();
    }

    /**
     * The stored value shows up in getPreferredSize only through the checkbox's own preferred
     * size.
     */
    public void setPreferredSize(final Dimension d) {
        checkBox.setPreferredSize(d);
    }
    
    /**
     * Zero insets make the preferred size equal the checkbox's: an 80x20 checkbox gives 80x20.
     */
    public Insets getInsets() {
        return new Insets(0, 0, 0, 0);
    }

    public Dimension getPreferredSize() {
        Insets insets = getInsets();
        Dimension checkBoxDimensions = checkBox.getPreferredSize();
        return new Dimension(checkBoxDimensions.width + insets.left + insets.right,
                             checkBoxDimensions.height + insets.top + insets.bottom);
    }

        public void paint(Graphics g) {
            AntiAliasingUtils.evalEnableOnPaint(g);
            super.paint(g);
        }
}
