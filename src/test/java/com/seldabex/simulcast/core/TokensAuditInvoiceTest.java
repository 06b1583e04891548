/*
 * Checks three conversions from the core layer: building a bidder token from a rep and an auction
 * sale and deriving its channel id, normalising the codes an audit event stores, and mapping
 * configured invoice columns onto invoice property names. Each test builds its inputs in place and
 * checks only returned values, so the tests share no state and can run in any order.
 */
package com.seldabex.simulcast.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldabex.simulcast.core.factory.ChannelIdFactory;
import com.seldabex.simulcast.core.factory.TokenDataFactory;
import com.seldabex.simulcast.core.impl.SimulcastAuditEvent;
import com.seldabex.simulcast.core.util.InvoiceUtil;
import com.seldabex.simulcast.utilities.Config;
import com.seldabex.simulcast.utilities.Property;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TokensAuditInvoiceTest {

    @Test
    public void aTokenNamesTheSameChannelAsTheClient() {
        // The token takes its user id, rep id and dealer number from this rep's login, id and
        // initial dealer.
        AccountRep rep = new AccountRep();
        rep.setId(42);
        rep.setLogin(new Login("JDoe", "secret", Login.LoggedInVia.PROMPT));
        rep.setIpAddress("127.0.0.1");
        Account dealer = new Account("ACME MOTORS");
        dealer.setAutotecId(5012345);
        rep.setInitialDealer(dealer);

        // The lane 3 goes into the channel key padded to two digits, joined to the auction id and
        // sale number: "AAAA", 12345 and 3 give "AAAA_12345_03".
        TokenData token = new TokenDataFactory().createTokenData(rep, new AuctionSale("AAAA", 12345, new Date()), 3, "BIDDER");

        // The login "JDoe" must come back lower-cased, and the numeric rep id 42 as the string
        // "42".
        assertEquals("jdoe", token.getUserID());
        assertEquals("42", token.getRepID());
        assertEquals(5012345, token.getDealerNum());
        assertEquals("AAAA_12345_03", token.getChannelKey());
        // The channel id factory must build exactly the token's key, so both sides name the same
        // channel.
        assertEquals("AAAA_12345_03", new ChannelIdFactory().createChannelId(token));
        // With no initial dealer the dealer number must fall back to 0 instead of failing; lane 12
        // already has two digits and needs no padding.
        rep.setInitialDealer(null);
        assertEquals(0, new TokenDataFactory().createTokenData(rep, new AuctionSale("AAAA", 1, new Date()), 12, "BIDDER").getDealerNum());
    }

    @Test
    public void auditEventsNormaliseTheirCodes() {
        SimulcastAuditEvent event = new SimulcastAuditEvent();
        // An "A" code is stored as type "I" with subtype "A"; the next two settings show "M"
        // giving subtype "I" and "I" giving subtype "D".
        event.setType("A");
        assertEquals("I", event.getType());
        assertEquals("A", event.getSubType());
        event.setType("M");
        assertEquals("I", event.getSubType());
        event.setType("I");
        assertEquals("D", event.getSubType());
        event.setType("X");
        assertEquals("X", event.getType());
        // An empty code must leave the type reading "X", as the previous unknown code left it.
        event.setType("");
        assertEquals("X", event.getType());
        // Flags accept "true" as "Y" and otherwise upper-case a single letter, so "n" becomes "N"
        // and "q" becomes "Q".
        event.setFlag("true");
        assertEquals("Y", event.getFlag());
        event.setFlag("n");
        assertEquals("N", event.getFlag());
        event.setFlag("q");
        assertEquals("Q", event.getFlag());
        // A null flag reads back as "*", not null.
        event.setFlag(null);
        assertEquals("*", event.getFlag());
        // The literal text "NULL" is replaced by "None", and a negative sale year is clamped to 0.
        event.setText("NULL");
        assertEquals("None", event.getText());
        event.setSaleYear(-1);
        assertEquals(0, event.getSaleYear());
    }

    @Test
    public void invoiceColumnsMapOntoTheInvoiceProperties() {
        Config config = new Config();
        // Each config entry maps a column name to an invoice property name; a column with no
        // entry, such as "UNMAPPED", must be left out of the result.
        config.setProperty("CONTACT", "contactName");
        config.setProperty("SOF", "buyerSOF");
        config.setProperty("TIMES", "timesRun");
        config.setProperty("SELLER", "sellerName");
        Invoice invoice = new Invoice();
        invoice.setUniversalKey("U-1");
        invoice.setContactName("Jane Roe");
        invoice.setRunNo("7");
        List<Property<String, Object>> columns = Arrays.asList(
                new Property<String, Object>("CONTACT", "John Doe"),
                new Property<String, Object>("SOF", "Y"),
                new Property<String, Object>("TIMES", "0"),
                new Property<String, Object>("SELLER", "ACME"),
                new Property<String, Object>("UNMAPPED", "x"));

        // The boolean is false here and true for the reprint below; with true, buyerSOF is dropped
        // while sellerName is still kept.
        Map<String, Object> first = InvoiceUtil.invoiceProperties(config, columns, false, invoice);
        assertEquals("U-1", first.get("universalKey"));
        // The run number "7" must come back zero-padded to three digits, "007".
        assertEquals("007", first.get("runNo"));
        assertEquals("the invoice's own value wins", "Jane Roe", first.get("contactName"));
        assertEquals("ACME", first.get("sellerName"));
        assertEquals("Y", first.get("buyerSOF"));
        // A TIMES value of "0" yields no timesRun entry at all rather than a zero.
        assertFalse("no times run when it is 0", first.containsKey("timesRun"));
        assertFalse(first.containsKey("UNMAPPED"));

        Map<String, Object> reprint = InvoiceUtil.invoiceProperties(config, columns, true, invoice);
        assertFalse(reprint.containsKey("buyerSOF"));
        assertTrue(reprint.containsKey("sellerName"));
    }
}
