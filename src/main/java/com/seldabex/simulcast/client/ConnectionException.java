package com.seldabex.simulcast.client;

/**
 * A connection failure with its code: 600 interrupted, 700 connect failed, 800 any other
 * failure, or the error code of the server's refusal. The code names the resource
 * <code>error.&lt;code&gt;</code>.
 */
public class ConnectionException extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * Set once by the constructor; it picks the error.<code> resource, e.g. 700 gives error.700.
     */
    private final int code;

    public ConnectionException(int code)
    {
        super("Connection failed with code " + code);
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }
}
