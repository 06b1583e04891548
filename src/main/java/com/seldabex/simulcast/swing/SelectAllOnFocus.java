/*
 * Selects all the text of a text component whenever it gains focus. install attaches one shared
 * listener, which it creates on first use.
 */
package com.seldabex.simulcast.swing;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

public class SelectAllOnFocus extends FocusAdapter {

	private  static SelectAllOnFocus instance;
	
	@Override
	public void focusGained(FocusEvent ev) {
		Component c = ev.getComponent();
		if( c instanceof JTextComponent ) {
			JTextComponent textComp = (JTextComponent)c;
			// Selecting from 0 to the document length covers everything, for example offsets 0 to
			// 12 for twelve characters.
			textComp.select(0, textComp.getDocument().getLength());
		}
	}
	
	public static void install( JTextComponent c )	{
		if( instance==null ) {
			instance = new SelectAllOnFocus();
		}
		c.addFocusListener(instance);
	}

}
