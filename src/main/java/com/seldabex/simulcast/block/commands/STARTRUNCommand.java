/*
 * Applies a STARTRUNMessage to the client without checking its run number: the asking price is
 * first set from the message's ask, then the online buyer count and seller status are updated.
 */
package com.seldabex.simulcast.block.commands;

import com.seldabex.simulcast.messaging.CommandContext;
import com.seldabex.simulcast.messaging.CommandException;
import com.seldabex.simulcast.messaging.messages.STARTRUNMessage;

public class STARTRUNCommand extends SupplementalClientCommand {

	@Override
	public void process(CommandContext ctx) throws CommandException {

		STARTRUNMessage msg = (STARTRUNMessage)ctx.getMessage();
		
		getClient(ctx).changeAskingPrice(msg.getAsk().intValue());
		getClient(ctx).updateOnlineUserStatus(msg.getBuyerCount(), msg.isSellerOnline());
		
	}

}
