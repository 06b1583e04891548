/*
 * Checks the feature-context factories and the copies their builders make, parsing of feature
 * identifiers and enable states, and the typed sale, dealer and rep numbers. For those numbers it
 * covers ordering, the unwrapping of composite pairs, and parsing from strings, including the
 * failure case.
 */
package com.seldabex.simulcast.core.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableList;
import com.seldabex.simulcast.core.LaneKey;
import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.domain.impl.property.RepNumber;
import com.seldabex.simulcast.core.domain.impl.property.SaleNumber;
import com.seldabex.simulcast.core.domain.model.feature.EnableState;
import com.seldabex.simulcast.core.domain.model.feature.FeatureContext;
import com.seldabex.simulcast.core.domain.model.feature.FeatureIdentifier;
import com.seldabex.simulcast.core.domain.model.property.CompositeProperties;
import com.seldabex.simulcast.core.domain.model.property.PropertyValues;
import com.seldabex.simulcast.core.domain.model.property.StandardCompositeProperty;
import com.seldabex.util.serialization.ValueFormatException;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FeatureContextTest {

    @Test
    public void contextsHoldWhatTheyAreAskedForAndSurviveTheirBuilder() {
        // The global context names no auction, so its auction id is null.
        assertNull(FeatureContext.global().getAuctionId());
        assertEquals("AAAA", FeatureContext.auctionContext("AAAA").getAuctionId());
        // The lane context takes its auction id, "AAAA", from the parsed lane key.
        LaneKey lane = LaneKey.newInstance("AAAA_123_03");
        FeatureContext laneContext = FeatureContext.laneContext(lane);
        assertEquals("AAAA", laneContext.getAuctionId());
        // assertSame requires a builder round trip to keep the very same LaneKey instance, not an
        // equal copy.
        assertSame(lane, laneContext.toBuilder().build().getLaneKey());
        FeatureContext user = FeatureContext.userAtAuctionContext("AAAA", "jdoe");
        assertEquals("jdoe", user.toBuilder().build().getUserId());
        assertEquals("ticket", FeatureContext.authTicketContext("ticket").toBuilder().build().getAuthTicket());
        List<String> controls = ImmutableList.of("master", "audio");
        assertEquals(controls, FeatureContext.userVolumeControlsContext(controls).toBuilder().build().getVolumeControls());
        // Setting a different auction id on the builder must clear the lane key, which belongs to
        // the old auction.
        assertNull("another auction drops the lane", laneContext.toBuilder().setAuctionId("BBBB").build().getLaneKey());

        // fromString and the constructor must yield equal identifiers for the same text.
        assertEquals(FeatureIdentifier.fromString("bid.display"), new FeatureIdentifier("bid.display"));
        // A null Boolean maps to UNSPECIFIED, so the state has a third value besides enabled and
        // disabled.
        assertSame(EnableState.UNSPECIFIED, EnableState.fromBoolean(null));
        assertSame(EnableState.DISABLED, EnableState.fromBoolean(false));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aFeatureIdentifierHasNoWhitespace() {
        // The space inside "bid display" must make parsing throw IllegalArgumentException.
        FeatureIdentifier.fromString("bid display");
    }

    @Test
    public void typedValuesCompareAndParse() {
        List<SaleNumber> sales = Arrays.asList(new SaleNumber(30), new SaleNumber(10), new SaleNumber(20));
        // Sorting by wrapped value turns 30, 10, 20 into 10, 20, 30; the list is compared with
        // fresh instances, so SaleNumber equality must go by value.
        assertEquals(Arrays.asList(new SaleNumber(10), new SaleNumber(20), new SaleNumber(30)),
                PropertyValues.<Integer, SaleNumber>byPropertyValueOrdering().sortedCopy(sales));
        assertTrue(PropertyValues.compare(new SaleNumber(1), new SaleNumber(2)) < 0);
        StandardCompositeProperty<SaleNumber, DealerNumber> pair =
                StandardCompositeProperty.create(new SaleNumber(30), new DealerNumber(5012345));
        // The first and second value functions unwrap each half of the pair to its Integer, 30 and
        // 5012345.
        assertEquals(Integer.valueOf(30), CompositeProperties.<Integer, SaleNumber>asFirstValueFunction().apply(pair));
        assertEquals(Integer.valueOf(5012345), CompositeProperties.<Integer, DealerNumber>asSecondValueFunction().apply(pair));
        assertEquals(new DealerNumber(5012345), DealerNumber.parse("5012345"));
        assertTrue(DealerNumber.parse("8000001").isLooker());
        // Non-numeric input gives back the shared UNKNOWN constant itself rather than throwing.
        assertSame(DealerNumber.UNKNOWN_DEALER_NUMBER, DealerNumber.parseOrUnknown("ACME"));
        assertTrue(RepNumber.parse("100000001").isValid());
        // The AssertionError fires only if parsing succeeds; it is not a ValueFormatException, so
        // the catch below lets it through, and the caught exception's message must quote the bad
        // input.
        try {
            RepNumber.parse("rep");
            throw new AssertionError("parsed");
        }
        catch (ValueFormatException expected) {
            assertTrue(expected.getMessage().contains("rep"));
        }
    }
}
