/*
 * Builds a complete LaneRun from a CURRUNMessage and hands it to the client through changeRun.
 * Scalar fields are copied straight across, several values are wrapped in BigDecimal, buyer,
 * seller and sale fields get fixed placeholder values, and VEHOPTMessage attachments become
 * vehicle options. Unlike the other commands here that act on a run, it does not check the
 * message's run number against the current run first.
 */
package com.seldabex.simulcast.block.commands;

import com.seldabex.simulcast.core.KeyFactory;
import com.seldabex.simulcast.core.LaneRun;
import com.seldabex.simulcast.core.VehicleOption;
import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.lang.RunLights;
import com.seldabex.simulcast.messaging.CommandContext;
import com.seldabex.simulcast.messaging.CommandException;
import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.messages.CURRUNMessage;
import com.seldabex.simulcast.messaging.messages.VEHOPTMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CURRUNCommand extends SupplementalClientCommand {

	@Override
	public void process(CommandContext ctx) throws CommandException {
		
		CURRUNMessage msg = (CURRUNMessage)ctx.getMessage();
		
		LaneRun run = new LaneRun();
		run.setVirtualLaneNumber(new BigDecimal(msg.getVirtualLane()));
		// This is the same KeyFactory call that isMessageForCurrentRun applies to incoming run
		// numbers, so keys made from equal run strings are built the same way.
		run.setRunNumber(KeyFactory.getInstance().makeSequenceKey(msg.getRunNumber()));
		run.setModelYear(new BigDecimal(msg.getModelYear()));
		
		// the model is stored in two fields
		run.setMake(msg.getMake());
		run.setModel15(msg.getModel());
		run.setSubseries(msg.getSubSeries());
		run.setVehicleModel(msg.getModel());
		run.setColor(msg.getColor());
		run.setInteriorColor(msg.getInteriorColor());
		run.setRunLights(new RunLights(msg.getLights()));
		run.setVINNumber(msg.getVin());
		run.setMMR(new BigDecimal(msg.getMmr()));
		run.setFloor(new BigDecimal(msg.getFloor()));
		run.setMileage(new BigDecimal(msg.getMileage()));
		run.setDealershipName(msg.getDealerName());
		run.setAnnouncement(msg.getAnnouncement());	
		run.setWorkOrder(new BigDecimal(msg.getWorkOrder()));
		run.setRemarks(msg.getRemarks());
		run.setInvoiceNotes1(msg.getInvoiceNote1());
		run.setInvoiceNotes2(msg.getInvoiceNote2());
		run.setInvoiceNotes3(msg.getInvoiceNote3());
		run.setUnpicturedDmg1(msg.getUnpicturedDamage1());
		run.setUnpicturedDmg2(msg.getUnpicturedDamage2());
		run.setOffsite(msg.isOffsite());
		
		// non-null empty defaults
		run.setBuyerDealerNumber(DealerNumber.UNKNOWN_DEALER_NUMBER);
		// None of these values come from the message; both dealer numbers share the unknown
		// constant and the numeric ones all start at zero.
		run.setBuyerSignerNumber(new BigDecimal(0));
		run.setDealerNumber(DealerNumber.UNKNOWN_DEALER_NUMBER);
		run.setDealerUniversalID(new BigDecimal(0));
		run.setSaleNumber(KeyFactory.getInstance().getDefaultSaleKey());
		run.setSaleYear(new BigDecimal(0));
		run.setSalePrice(new BigDecimal(0));
		run.setStatusCode("");
		
		run.setLocationCode(msg.getLocationCode());
		run.setLocationName(msg.getLocationName());
		
		run.setState(msg.getState());
		run.setCity(msg.getCity());
		run.setAddress1(msg.getAddress1());
		run.setAddress2(msg.getAddress2());
		run.setZip(msg.getZip());
		run.setCountryCode(msg.getCountryCode());
		
		run.setCrGrade(msg.getCrGrade());
		
		run.setTitle(msg.getTitle());
		
		// load up optional info
		boolean isExtOpts = false;
		Map<String,Object> extOpts = new HashMap<String,Object>();
		
		// Attachments are walked once; only VEHOPTMessage details are used, each adding one
		// VehicleOption that carries just its display code, and any other attachment type is
		// skipped.
		for (Iterator<Message> it = msg.getAttachments(); it.hasNext(); ) {
			
			Message detail = it.next();
			if (detail instanceof VEHOPTMessage) {
				VEHOPTMessage vehOptMsg = (VEHOPTMessage)detail;
				VehicleOption option = new VehicleOption();
				option.setDisplayCode(vehOptMsg.getDisplayCode());
				run.addOption(option);
			}
		}
		
		if (isExtOpts) {
			run.setAttribute("EXT_OPT", extOpts);
		}
		
		// startingAsk is copied only when the message carries it, so otherwise the run has no such
		// attribute rather than one set to null.
		if (msg.getAttribute("startingAsk") != null) {
			run.setAttribute("startingAsk", msg.getAttribute("startingAsk"));
		}
		
		// The run is handed to the client only after every field, option and attribute above has
		// been set.
		getClient(ctx).changeRun(run);
		
	}

}
