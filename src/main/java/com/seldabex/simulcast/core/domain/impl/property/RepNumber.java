package com.seldabex.simulcast.core.domain.impl.property;

import com.seldabex.simulcast.core.domain.model.property.BasePropertyValue;
import com.seldabex.util.serialization.ValueFormatException;

public class RepNumber extends BasePropertyValue<Integer> {

    /**
     * Shared instance for 0; parse relies on identity with it.
     */
    public static final RepNumber UNKNOWN_REP_NUMBER = new RepNumber(0);

    public static final int   MIN_AUTOTEC_ID = 100000000;


    public RepNumber(final int repNumber) {
        super(Integer.class, repNumber);
    }


    public static RepNumber fromValue(final int repNumber) {
        if (repNumber==UNKNOWN_REP_NUMBER.asValue()) {
            return UNKNOWN_REP_NUMBER;
        }

        return new RepNumber(repNumber);
    }

    /**
     * @param repNumberStr
     * @return the encoded rep number
     * @throws ValueFormatException
     *   if the given repNumberStr is not a true string representation of an integer value,
     *   or if it encodes {@link #UNKNOWN_REP_NUMBER} (e.g. all zeroes).
     */
    public static RepNumber parse(final String repNumberStr) {
        final RepNumber result = parseOrUnknown(repNumberStr);

        // "0" or "0000" parse to the shared unknown instance and therefore throw.
        if (result == UNKNOWN_REP_NUMBER) {
            throw new ValueFormatException(repNumberStr, RepNumber.class);
        }

        return result;
    }


    /**
     * @param repNumberStr
     * @return the encoded rep number, or {@link #UNKNOWN_REP_NUMBER} if repNumberStr is not
     *   a true string representation of an integer value.
     */
    public static RepNumber parseOrUnknown(final String repNumberStr) {
        try {
            // A null argument also throws NumberFormatException, so it maps to unknown rather than
            // failing.
            return fromValue(Integer.parseInt(repNumberStr));
        } catch (NumberFormatException ex) {
            return UNKNOWN_REP_NUMBER;
        }
    }



    public boolean isValid() {
        // Valid only from 100000000 upward, i.e. nine or more digits. Smaller positive numbers are
        // invalid.
        return asValue()>=MIN_AUTOTEC_ID;
    }

}
