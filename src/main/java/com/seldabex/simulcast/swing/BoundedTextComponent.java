/*
 * The calls a bounded text helper and its users need; the Swing text components that implement it
 * already inherit most of these methods.
 */
package com.seldabex.simulcast.swing;

import java.awt.Component;

import javax.swing.text.Document;

public interface BoundedTextComponent {

    public int getMaxLength();

    public void setNextComponent(Component comp);

    public void setText(String text);

    public int getCaretPosition();

    public void setCaretPosition(int position);
    
    public Document getDocument();

    public void requestFocus();
   
}
