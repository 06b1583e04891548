/*
 * Handles an UNDOALLMessage by calling onUndoAll on the client, but only when the message's run
 * number matches the current run; otherwise the base class logs a warning.
 */
package com.seldabex.simulcast.block.commands;

import com.seldabex.simulcast.messaging.CommandContext;
import com.seldabex.simulcast.messaging.CommandException;
import com.seldabex.simulcast.messaging.messages.UNDOALLMessage;

public class UNDOALLCommand extends SupplementalClientCommand {

	@Override
	public void process(CommandContext ctx) throws CommandException {
		
		UNDOALLMessage msg = (UNDOALLMessage)ctx.getMessage();

		if (isMessageForCurrentRun(ctx, msg.getRunNumber())) {
			getClient(ctx).onUndoAll();
		}
		
	}

}
