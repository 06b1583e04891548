/*
 * Shared base for the commands here, giving each a per-class logger, the NetSupplementalClient
 * taken from the command context, and a check that a message's run number equals the current
 * run's.
 */
package com.seldabex.simulcast.block.commands;

import com.seldabex.simulcast.block.NetSupplementalClient;
import com.seldabex.simulcast.core.KeyFactory;
import com.seldabex.simulcast.core.LaneRun;
import com.seldabex.simulcast.core.SequenceKey;
import com.seldabex.simulcast.messaging.Command;
import com.seldabex.simulcast.messaging.CommandContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

abstract class SupplementalClientCommand implements Command {

	protected Log log = LogFactory.getLog(this.getClass());
	
	protected NetSupplementalClient getClient(CommandContext ctx) {
		// The cast is unchecked, so a context holding anything other than a NetSupplementalClient
		// throws ClassCastException.
		return (NetSupplementalClient)ctx.getContextObject();
	}
	
	/**
	 * Returns false when there is no current run or when compareTo of the two keys is nonzero;
	 * either way a warning naming the message is logged, so skipped messages still leave a trace.
	 */
	protected boolean isMessageForCurrentRun(CommandContext ctx, SequenceKey seqKey) {
		boolean retval = false;
		LaneRun run = getClient(ctx).getModel().getCurrentRun();
		if (run != null) {
			if (run.getRunNumber().compareTo(seqKey) == 0) {
				retval = true;
			}
		}
		if (!retval) {
			log.warn("Message not for the current run: " + ctx.getMessage());
		}
		return retval;
	}
	
	protected boolean isMessageForCurrentRun(CommandContext ctx, String msgRun) {
		return isMessageForCurrentRun(ctx, KeyFactory.getInstance().makeSequenceKey(msgRun));
	}
}
