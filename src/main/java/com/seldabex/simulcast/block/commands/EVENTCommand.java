/*
 * Passes an EVENTMessage key to the client's scrolling banner with an empty argument array, but
 * only when the target type equals Applet ignoring case; any other target is ignored.
 */
package com.seldabex.simulcast.block.commands;

import com.seldabex.simulcast.messaging.CommandContext;
import com.seldabex.simulcast.messaging.CommandException;
import com.seldabex.simulcast.messaging.messages.EVENTMessage;

public class EVENTCommand extends SupplementalClientCommand {

	@Override
	public void process(CommandContext ctx) throws CommandException {
		
		EVENTMessage msg = (EVENTMessage)ctx.getMessage();
		
		if ("Applet".equalsIgnoreCase(msg.getTargetType())) {

			getClient(ctx).setScrollingBannerText(msg.getKey(), new Object[0]);
		}
		
	}

}
