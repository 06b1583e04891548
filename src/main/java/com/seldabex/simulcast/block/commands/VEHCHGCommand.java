/*
 * Passes a VEHCHGMessage whole to the client's updateVehicle, but only when its run number matches
 * the current run; otherwise the base class logs a warning.
 */
package com.seldabex.simulcast.block.commands;

import com.seldabex.simulcast.messaging.CommandContext;
import com.seldabex.simulcast.messaging.CommandException;
import com.seldabex.simulcast.messaging.messages.VEHCHGMessage;

public class VEHCHGCommand extends SupplementalClientCommand {

	@Override
	public void process(CommandContext ctx) throws CommandException {
		
		VEHCHGMessage msg = (VEHCHGMessage)ctx.getMessage();

		if (isMessageForCurrentRun(ctx, msg.getRunNumber())) {
			getClient(ctx).updateVehicle(msg);
		}
		
	}

}
