/*
 * Draws the text caret as a filled block one 'w' wide, in XOR mode, over the character at the
 * caret position. It also sizes the repaint area to that same width, so the old block is erased
 * when the caret moves.
 */
package com.seldabex.simulcast.swing;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.JTextComponent;

/**
 * A block caret painted in XOR mode, so the character under it stays readable.
 */
public class XORCaret extends DefaultCaret {

    private static final long serialVersionUID = 1L;

    @Override
    public void paint(Graphics g) {
        JTextComponent comp = getComponent();
        // Nothing is drawn without a component, or while the caret is in the off phase of its
        // blink.
        if (comp == null || !isVisible()) {
            return;
        }
        try {
            Rectangle2D r = comp.modelToView2D(getDot());
            if (r == null) {
                return;
            }
            // The block is one 'w' wide rather than the width of the actual character, so it is
            // the same width at every position.
            int width = g.getFontMetrics().charWidth('w');
            g.setColor(comp.getCaretColor());
            // XOR against the background flips the pixels under the block; setPaintMode then puts
            // the shared Graphics back to normal drawing for later painters.
            g.setXORMode(comp.getBackground());
            g.fillRect((int) r.getX(), (int) r.getY(), width, (int) r.getHeight());
            g.setPaintMode();
        }
        catch (BadLocationException e) {
            // nothing to paint
        }
    }

    @Override
    protected synchronized void damage(Rectangle r) {
        if (r != null) {
            JTextComponent comp = getComponent();
            // The damaged area has to be as wide as the painted block, or a repaint would leave
            // part of the old block on screen.
            x = r.x;
            y = r.y;
            width = comp.getFontMetrics(comp.getFont()).charWidth('w');
            height = r.height;
            repaint();
        }
    }
}
