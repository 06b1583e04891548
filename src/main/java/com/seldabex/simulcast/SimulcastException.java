package com.seldabex.simulcast;

/**
 * 
 * Thrown by the Simulcast application when an error occurs.
 */
public class SimulcastException extends LocalizedException
{

    /** Keep track of errors, assign each one a number to correlate it in the logs and the error dialogs **/
    private static int errorIdCounter = 0;

    /**
     * Taken from the shared static counter, so ids start at 1 and rise with each exception built.
     */
    private int errorId;

    public SimulcastException( String msg )
    {
        // The two nulls select the three-argument constructor, so this path also assigns an id.
        this( msg, null, null );
    }

    public SimulcastException( String msg, Throwable rootCause )
    {
        super( msg, rootCause );
        incrementErrorIdCounter();
    }

    public SimulcastException( String msg, Object[] args )
    {
        this( msg, args, null );
    }

    public SimulcastException( String msg, Object[] args, Throwable root )
    {
        super( msg, args, root );
        incrementErrorIdCounter();
    }

    /** the errorId generated for this error. **/
    public int getErrorId()
    {
        return errorId;
    }

    /** The errorId string to add in the error dialog **/
    public String getErrorIdString()
    {
        return "ERROR CODE " + getErrorId();
    }

    private void incrementErrorIdCounter()
    {
        // Wraps to 0 instead of overflowing to a negative value, so the exception created after id
        // Integer.MAX_VALUE gets id 0.
        if ( errorIdCounter < Integer.MAX_VALUE )
        {
            errorIdCounter++;
        }
        else
        {
            errorIdCounter = 0;
        }

        errorId = errorIdCounter;
    }
}
