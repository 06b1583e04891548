/*
 * Checks that a message model made for a context folds login, current-run and bid messages into
 * its getters, and that a later run message clears the bid state but keeps the login state. The
 * nested Context keeps attributes in a plain map, so createModel can store the model there and
 * getModel can read it back. Messages are fed in order through populate, and each assertion reads
 * the flattened values back.
 */
package com.seldabex.simulcast.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.seldabex.simulcast.lang.BasicContext;
import com.seldabex.simulcast.messaging.messages.BIDRECMessage;
import com.seldabex.simulcast.messaging.messages.CURRUNMessage;
import com.seldabex.simulcast.messaging.messages.LOGINRESPMessage;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class BaseMessageModelTest {

    /** The context a caller hands in. */
    private static class Context implements BasicContext {
        /**
         * Backs every attribute call; a HashMap, so an unknown key reads as null rather than
         * failing.
         */
        private final Map<String, Object> attributes = new HashMap<String, Object>();

        public Object getAttribute(String key) {
            return attributes.get(key);
        }

        public void setAttribute(String key, Object value) {
            attributes.put(key, value);
        }

        public boolean containsAttribute(String key) {
            return attributes.containsKey(key);
        }

        /**
         * Nothing to release, since the map lives only as long as the test.
         */
        public void destroy() {
        }
    }

    @Test
    public void flattensMessagesByTheMappingsAndCleanupsOfItsPackage() {
        Context ctx = new Context();
        BaseMessageModel model = BaseMessageModel.createModel(ctx, "com.seldabex.simulcast.client");
        // The same instance coming back shows that createModel leaves the model in the context,
        // where getModel finds it.
        assertSame(model, BaseMessageModel.getModel(ctx));

        LOGINRESPMessage login = new LOGINRESPMessage();
        login.setRedLightDescription("AS IS");
        model.populate(login);
        CURRUNMessage run = new CURRUNMessage();
        run.setRunNumber("25");
        run.setVirtualLane(BigInteger.valueOf(3));
        model.populate(run);
        BIDRECMessage bid = new BIDRECMessage();
        bid.setCurrentBid(BigInteger.valueOf(5250));
        bid.setAsk(BigInteger.valueOf(5500));
        bid.setBidderNumber(BigInteger.valueOf(1234));
        bid.setUndo(true);
        model.populate(bid);

        assertEquals("AS IS", model.getRedLightDescription());
        // The run number arrives as the string "25" and is read back as the int 25.
        assertEquals(25, model.getCurrentRunNumber());
        assertEquals("mapped", 3, model.getVirtualLaneNumber());
        assertTrue(model.hasAcceptedBid());
        assertEquals(5250, model.getBidAmount());
        assertEquals("mapped", 5500, model.getAskingPrice());
        assertEquals("1234", model.getBidBidderNumberString());
        assertTrue(model.isUndoBid());
        // No message set an OK-to-sell amount, and the getter then gives Long.MAX_VALUE as a
        // BigInteger.
        assertEquals(BigInteger.valueOf(Long.MAX_VALUE), model.getOkToSellAmount());

        // An empty run message is enough to drop the accepted bid and reset the asking price to 0,
        // while the red-light text from the earlier login message stays.
        model.populate(new CURRUNMessage());
        assertFalse("a new run cleans up the bid", model.hasAcceptedBid());
        assertEquals(0, model.getAskingPrice());
        assertEquals("AS IS", model.getRedLightDescription());
    }
}
