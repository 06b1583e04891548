/*
 * Applies an ASKMessage to the supplemental client: when the message's run number matches the
 * current run, the client's asking price is changed to the message's price as an int.
 */
package com.seldabex.simulcast.block.commands;

import com.seldabex.simulcast.messaging.CommandContext;
import com.seldabex.simulcast.messaging.CommandException;
import com.seldabex.simulcast.messaging.messages.ASKMessage;

public class ASKCommand extends SupplementalClientCommand {

	@Override
	public void process(CommandContext ctx) throws CommandException {
		
		ASKMessage msg = (ASKMessage)ctx.getMessage();
		
		if (isMessageForCurrentRun(ctx, msg.getRunNumber())) {
			getClient(ctx).changeAskingPrice(msg.getPrice().intValue());
		}
		
	}

}
