/*
 * Looks up text in the client's resources by the message's resource key and location string,
 * stores it as the current run's vehicle location and fires a vehicleLocation change; no
 * run-number check is made.
 */
package com.seldabex.simulcast.block.commands;

import com.seldabex.simulcast.core.LaneModel;
import com.seldabex.simulcast.messaging.CommandContext;
import com.seldabex.simulcast.messaging.CommandException;
import com.seldabex.simulcast.messaging.messages.VEHLOCMessage;

public class VEHLOCCommand extends SupplementalClientCommand {

	@Override
	public void process(CommandContext ctx) throws CommandException {
		
		VEHLOCMessage msg = (VEHLOCMessage)ctx.getMessage();
		
		String text = getClient(ctx).getResources().getString(msg.getResourceKey(), msg.getLocationString());

		LaneModel model = getClient(ctx).getModel();
		model.getCurrentRun().setVehicleLocation(text);
		// The change is fired after the value is stored, so listeners reading the run see the new
		// location.
		model.fireOnRunPropertyChange("vehicleLocation");
		
	}

}
