package com.seldabex.simulcast.messaging;

/**
 * Thrown when a command could not be processed.
 */
public class CommandException extends MessagingException {

    /**
     * The message is the only detail; no cause is attached.
     */
    public CommandException(String s) {
        super(s);
    }
}
