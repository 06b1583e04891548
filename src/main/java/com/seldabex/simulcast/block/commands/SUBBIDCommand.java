/*
 * Turns a SUBBIDMessage for the current run into a submitted bid from an online buyer identified
 * by the message's bidder, dealer, rep and type fields.
 */
package com.seldabex.simulcast.block.commands;

import com.seldabex.simulcast.core.KeyFactory;
import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.domain.impl.property.RepNumber;
import com.seldabex.simulcast.core.impl.BuyerImpl;
import com.seldabex.simulcast.messaging.CommandContext;
import com.seldabex.simulcast.messaging.CommandException;
import com.seldabex.simulcast.messaging.messages.SUBBIDMessage;

public class SUBBIDCommand extends SupplementalClientCommand {

	@Override
	public void process(CommandContext ctx) throws CommandException {
		
		SUBBIDMessage msg = (SUBBIDMessage)ctx.getMessage();
		
		KeyFactory.getInstance();
		// The String overload converts the run number to a SequenceKey before comparing it with
		// the current run.
		if (isMessageForCurrentRun(ctx, msg.getRunNumber())) {
			// The online flag is always true here, whereas BIDRECCommand reads it from the
			// message.
			BuyerImpl buyer = new BuyerImpl(true, msg.getBidderNumber().intValue());
			buyer.setDealerNumber(DealerNumber.parseOrUnknown(msg.getDealerNumber()));
			buyer.setRepNumber(RepNumber.parseOrUnknown(msg.getRepNumber()));			
			buyer.identify(msg.getDealerName(), msg.getRepsFirstName(), msg.getRepsLastName());
			buyer.setBidderType(msg.getType());
			// Only the amount goes to submitBid; there is no undo flag or ask as with acceptBid.
			getClient(ctx).submitBid(buyer, msg.getAmount().intValue());
		}
		
	}

}
