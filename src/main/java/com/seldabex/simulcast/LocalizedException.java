/*
 * Error text is looked up in the META-INF/Errors resource bundle, with the stored message used as
 * the key rather than shown directly. The bundle entry is treated as a MessageFormat pattern and
 * filled in with the constructor arguments. If any step fails, the caller gets plain text back
 * instead of an exception.
 */
package com.seldabex.simulcast;

import com.seldabex.simulcast.utilities.ResourceUtils;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * 
 * This class acts as a base exception out of which other exceptions extend 
 * all exceptions in the application.
 *
 */
public class LocalizedException extends Exception
{
    private static final long serialVersionUID = 1L;
    private Object[] args;

    public LocalizedException( String msg )
    {
        super( msg );
    }

    public LocalizedException( String msg, Throwable rootCause )
    {
        super( msg, rootCause );
    }

    public LocalizedException( String msg, Object[] args )
    {
        this( msg, args, null );
    }

    public LocalizedException( String msg, Object[] args, Throwable rootCause )
    {
        super( msg, rootCause );
        // The array is cloned so that later changes to the caller's array cannot alter the
        // formatted text. Constructors without args leave this null.
        this.args = args != null ? args.clone() : null;
    }

    @Override
	public String getMessage()
    {
        // The no-argument form always resolves through Locale.US, whatever the JVM's default
        // locale is.
        return getMessage( Locale.US );
    }

    /**
     * Pulls the error message from the specified locale
     */
    public String getMessage( Locale aLocale )
    {
        String msg = super.getMessage();
        try
        {
            ResourceBundle b = ResourceUtils.loadBundle( "META-INF/Errors",
                    aLocale );

            msg = b.getString( msg );
            MessageFormat mf = new MessageFormat( msg, aLocale );
            // For example, the pattern "Lane {0} closed" with args {5} formats to "Lane 5 closed".
            return mf.format( args );
        }
        catch ( Exception ex )
        {
            // If the key is missing, msg still holds the raw key, so the key itself is returned.
            // If formatting fails after the lookup, msg holds the unformatted pattern.
            return msg;
        }
    }
}
