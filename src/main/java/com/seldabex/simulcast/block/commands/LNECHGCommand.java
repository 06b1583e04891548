/*
 * Handles an LNECHGMessage by casting the context's message to that type, which throws
 * ClassCastException for any other message; no client call is made.
 */
package com.seldabex.simulcast.block.commands;

import com.seldabex.simulcast.messaging.CommandContext;
import com.seldabex.simulcast.messaging.CommandException;
import com.seldabex.simulcast.messaging.messages.LNECHGMessage;

public class LNECHGCommand extends SupplementalClientCommand {

	@Override
	public void process(CommandContext ctx) throws CommandException {
		
		LNECHGMessage msg = (LNECHGMessage)ctx.getMessage();
		
	}

}
