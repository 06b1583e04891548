/*
 * Wraps an int dealer number as a property value, with 0 meaning an unknown dealer, held in one
 * shared instance. fromValue and parseOrUnknown return that shared instance for 0, which lets
 * parse detect an unknown result by identity and throw. The remaining methods classify the number
 * by fixed inclusive ranges.
 */
package com.seldabex.simulcast.core.domain.impl.property;

import com.seldabex.simulcast.core.domain.model.property.BasePropertyValue;
import com.seldabex.util.serialization.ValueFormatException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DealerNumber extends BasePropertyValue<Integer> {

    public static final DealerNumber UNKNOWN_DEALER_NUMBER = new DealerNumber(0);

    public static final int   MIN_LOOKER_DEALER_NUMBER = 8000000;
    public static final int   MAX_LOOKER_DEALER_NUMBER = 8999999;

    public static final int   MIN_AA_DEALER_NUMBER = 5000000;
    public static final int   MAX_AA_DEALER_NUMBER = 5999999;

    public static final int   MIN_NTNL_ACCT_NUMBER = 4900000;
    public static final int   MAX_NTNL_ACCT_NUMBER = 4999999;

    protected static Log log = LogFactory.getLog(DealerNumber.class);


    public DealerNumber(final int key) {
        super(Integer.class, key);
    }


    public static DealerNumber fromValue(final int dealerNumber) {
        if (dealerNumber==UNKNOWN_DEALER_NUMBER.asValue()) {
            return UNKNOWN_DEALER_NUMBER;
        }

        return new DealerNumber(dealerNumber);
    }

    // maintains equality between null dealer numbers
    public static DealerNumber unknownIfNull(final Number dealerNumber) {
        // Builds a new instance even for 0, so the result is not the shared constant; compare it
        // with equals rather than ==.
        return dealerNumber != null
                ? new DealerNumber(dealerNumber.intValue())
                : UNKNOWN_DEALER_NUMBER;
    }

    /**
     * @param dealerNumberStr
     * @return the encoded dealer number
     * @throws ValueFormatException if the given dealerNumberStr is not a true string representation of an integer,
     *   or if it encodes {@link #UNKNOWN_DEALER_NUMBER} (e.g. all zeroes)
     */
    public static DealerNumber parse(final String dealerNumberStr) {
        final DealerNumber result = parseOrUnknown(dealerNumberStr);

        if (result == UNKNOWN_DEALER_NUMBER) {
            throw new ValueFormatException(dealerNumberStr, DealerNumber.class);
        }

        return result;
    }

    /**
     * @param dealerNumberStr
     * @return the encoded dealer number, or {@link #UNKNOWN_DEALER_NUMBER} if dealerNumberStr is not
     *   a true string representation of an integer
     */
    public static DealerNumber parseOrUnknown(final String dealerNumberStr) {
        log.info("Dealer number string to parse: " + dealerNumberStr);
        try {
            // Integer.parseInt throws NumberFormatException for null, non-digit text, surrounding
            // spaces, or values outside the int range such as "3000000000", so each of those lands
            // in the catch. "0" and "000" parse to 0 and return the unknown constant without
            // reaching it.
            return fromValue(Integer.parseInt(dealerNumberStr));
        } catch (NumberFormatException ex) {
            if (dealerNumberStr != null) {
                byte[] bytes = dealerNumberStr.getBytes(StandardCharsets.UTF_8);
                // The sign argument 1 reads the UTF-8 bytes as one unsigned number, so the logged
                // hex shows characters that are hard to see in the plain text.
                BigInteger bigInt = new BigInteger(1, bytes);
                String hexString = bigInt.toString(16);
                log.info("NumberFormatException - dealer number is: " + dealerNumberStr);
                log.info("NumberFormatException - dealer hex is: " + hexString);
            } else {
                log.info("NumberFormatException - dealer number is null");
            }
            return UNKNOWN_DEALER_NUMBER;
        }
    }

    /**
     * Overloads rather than overrides equals(Object), so it is chosen only when the argument's
     * static type is DealerNumber; a null argument throws NullPointerException.
     */
    public boolean equals(final DealerNumber dealerNumber) {
        return asValue().equals(dealerNumber.asValue());
    }

    public boolean isAuctionAccess() {
        // The ranges are inclusive and do not overlap: 4999999 is a national account, 5000000
        // passes isAuctionAccess, and 8000000 is a looker.
        return asValue()>=MIN_AA_DEALER_NUMBER &&
                asValue()<=MAX_AA_DEALER_NUMBER;
    }

    public boolean isLooker() {
        return asValue()>=MIN_LOOKER_DEALER_NUMBER &&
                asValue()<=MAX_LOOKER_DEALER_NUMBER;
    }

    public boolean isNationalAccount() {
        return asValue()>=MIN_NTNL_ACCT_NUMBER &&
                asValue()<=MAX_NTNL_ACCT_NUMBER;
    }

    public boolean isValid() {
        // Zero, which is the unknown value, and all negatives are not valid.
        return asValue()>0;
    }

}
