/*
 * Turns a BIDRECMessage for the current run into an accepted bid: a BuyerImpl is built from the
 * message's bidder, dealer, rep and type fields and handed to the client along with the current
 * bid, undo flag and ask.
 */
package com.seldabex.simulcast.block.commands;

import com.seldabex.simulcast.core.KeyFactory;
import com.seldabex.simulcast.core.SequenceKey;
import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.domain.impl.property.RepNumber;
import com.seldabex.simulcast.core.impl.BuyerImpl;
import com.seldabex.simulcast.messaging.CommandContext;
import com.seldabex.simulcast.messaging.CommandException;
import com.seldabex.simulcast.messaging.messages.BIDRECMessage;

public class BIDRECCommand extends SupplementalClientCommand {

	@Override
	public void process(CommandContext ctx) throws CommandException {
		
		BIDRECMessage msg = (BIDRECMessage)ctx.getMessage();
		
		KeyFactory.getInstance();
		// The run number is turned into a SequenceKey here, so the SequenceKey overload of the run
		// check is used rather than the String one.
		SequenceKey seq = KeyFactory.getInstance().makeSequenceKey(msg.getRunNumber());
		if (isMessageForCurrentRun(ctx, seq)) {
			boolean online = msg.isOnlineBid();
			BuyerImpl buyer = new BuyerImpl(online, msg.getBidderNumber().intValue());
			buyer.setDealerNumber(DealerNumber.parseOrUnknown(msg.getDealerNumber()));
			buyer.setRepNumber(RepNumber.parseOrUnknown(msg.getRepNumber()));			
			buyer.identify(msg.getDealerName(), msg.getRepsFirstName(), msg.getRepsLastName());
			buyer.setBidderType(msg.getType());
			// Unlike SUBBIDCommand, the online flag comes from the message, and acceptBid also
			// receives the undo flag and the ask.
			getClient(ctx).acceptBid(buyer, msg.getCurrentBid().intValue(), msg.isUndo(), msg.getAsk().intValue());
		}
		
	}

}
