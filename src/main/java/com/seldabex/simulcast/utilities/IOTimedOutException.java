package com.seldabex.simulcast.utilities;

import java.io.IOException;

/**
 *
 * IOTimedOutException
 * Provides a way to throw a timeout exception
 *
 */
public class IOTimedOutException extends IOException {
    /**
     * The timeout is taken in milliseconds and only appears in the message text.
     */
    public IOTimedOutException(long timeout) {
        super("read timed out after " + timeout + "ms");
    }
}
