package com.seldabex.simulcast.messaging;

/**
 * An exception thrown by the messaging framework.
 *
 */
public class MessagingException extends Exception {

    public MessagingException(String s) {
        // Passes a null cause, so getCause() returns null for this form.
        this(s, null);
    }

    public MessagingException(String s, Throwable origCause) {
        super(s, origCause);
    }
}
