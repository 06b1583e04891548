/*
 * Borderless, transparent text field that refreshes from the model and can restrict what the user
 * types. update reads the update attributes' values through the model adapter, formats them and
 * replaces the text. Typed input is limited in one of two ways. Once setRestrictTo installs a
 * SimulcastKeyListener, that listener enforces both the allowed character classes and maxLength;
 * before that, the constructor's key adapter enforces maxLength alone.
 */
package com.seldabex.simulcast.swing;

import com.seldabex.simulcast.utilities.Strings;

import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.StringTokenizer;

import javax.swing.JTextField;
import javax.swing.UIManager;

public class SimulcastClientTextField extends JTextField implements SimulcastClientComponent, Attributed, Formatted {

	/**
	 * At most one restriction listener is attached at a time; setRestrictTo replaces it.
	 */
	private SimulcastKeyListener restrictListener = null;

	/**
	 * -1 means no length limit for either key check.
	 */
	private int maxLength = -1;

	private UIContext context;
	private String[] updateAttributes;
	private String formatPattern;

	private ModelAdapter adapter;

	/**
	 * Creates a new instance of SimulcastClientTextField
	 */
	public SimulcastClientTextField() {
		super();
		setBorder( null );

		setOpaque( false );

		adapter = (ModelAdapter) UIManager.get( "systemModelAdapter" );

		// without a restriction there is no restrictListener to hold the text to its maxLength
		addKeyListener( new KeyAdapter() {
			public void keyTyped( KeyEvent e ) {
				// Consuming keyTyped drops the character, so with maxLength 5 and five characters
				// already present, a sixth keystroke is discarded.
				if ( ( restrictListener == null ) && ( maxLength != -1 ) && ( getText().length() >= maxLength ) ) {
					e.consume();
				}
			}
		} );
	}

	public void setModelAdapter(ModelAdapter adapter) {
		this.adapter = adapter;
	}

	public ModelAdapter getModelAdapter() {
		return this.adapter;
	}

	public void setUpdateAttributes( String[] aUpdateAttributes ) {
		updateAttributes = ( aUpdateAttributes != null ) ? aUpdateAttributes.clone() : null;
	}

	public void setUpdateAttributes( String aUpdateAttributes ) {
		Collection<String> col = Strings.split(aUpdateAttributes, ",");
		setUpdateAttributes(col.toArray( new String[col.size()] ));
	}

	public String[] getUpdateAttributes() {
		return updateAttributes;
	}

	public void setFormatPattern( String aFormatPattern ) {
		formatPattern = aFormatPattern;
	}

	public String getFormatPattern() {
		return formatPattern;
	}

	public UIContext getContext() {
		return context;
	}

	public void setContext( UIContext aContext ) {
		context = aContext;
	}

	public void update( String messageName ) {
		if ( ( getUpdateAttributes() != null ) && ( adapter != null ) ) {
			String[] values = adapter.getData( context, getUpdateAttributes() );

			setText( formatText( values ) );
			repaint();
		}
	}

	public void setRestrictTo( String string ) {
		StringTokenizer tokenizer = new StringTokenizer( string, "," );
		String[] restrictTo = new String[ tokenizer.countTokens() ];

		int i = 0;

		while ( tokenizer.hasMoreTokens() ) {
			restrictTo[i++] = tokenizer.nextToken();
		}

		// Removing the old listener first keeps restrictions from stacking when this is called
		// again.
		if ( restrictListener != null ) {
			removeKeyListener( restrictListener );
		}
		// The new listener takes the current maxLength, so setMaxLength may be called before or
		// after this.
		restrictListener = new SimulcastKeyListener( restrictTo, this.maxLength, this );
		addKeyListener( restrictListener );
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength( int maxLength ) {
		this.maxLength = maxLength;

		// Keeps the restriction listener's limit in step with this field's own.
		if ( restrictListener != null ) {
			restrictListener.setMaxLength( maxLength );
		}
	}

	/**
	 * overridden to enable anti-aliasing if on.
	 */
	public void paint( Graphics g ) {
		AntiAliasingUtils.evalEnableOnPaint( g );
		super.paint( g );
	}

	/** 
	 * Override to format the text
	 */
	protected String formatText( String[] values ) {
		if ( ( values == null ) || ( values.length < 1 ) ) {
			return "";
		}

		if ( Strings.isEmpty( formatPattern ) ) {
			StringBuilder sb = new StringBuilder();

			for ( String value : values ) {
				if ( value != null ) {
					sb.append( value );
				}

				sb.append( " " );
			}
			return sb.toString();
		}

		// Same formatting rules as the client label; nulls become a space in the passed array
		// before MessageFormat runs.
		for ( int i = 0; i < values.length; i++ ) {
			if ( values[i] == null ) {
				values[i] = " ";
			}
		}

		// The locale comes from the context, so a context must be set whenever a pattern is in
		// use.
		MessageFormat format = new MessageFormat( formatPattern, getContext().getUserLocale() );

		return format.format( values );
	}
}
