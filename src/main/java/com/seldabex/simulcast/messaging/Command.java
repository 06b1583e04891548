package com.seldabex.simulcast.messaging;

/**
 * Defines the interface for a command object.
 */
public interface Command {

    /**
     * Processes the command in the supplied context.
     * @param ctx A reference to command context containing the message,
     * the context object, and the originator of the message.
     * @throws CommandException if there is a problem processing the command.
     */
    public void process(CommandContext ctx) throws CommandException;
}
