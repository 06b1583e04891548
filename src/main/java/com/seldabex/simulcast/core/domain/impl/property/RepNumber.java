package com.seldabex.simulcast.core.domain.impl.property;

import com.seldabex.simulcast.core.domain.model.property.BasePropertyValue;
import com.seldabex.util.serialization.ValueFormatException;

public class RepNumber extends BasePropertyValue<Integer> {

    public static final RepNumber UNKNOWN_REP_NUMBER = new RepNumber(0);

    public static final int   MIN_AUTOTEC_ID = 100000000;


    public RepNumber(final int repNumber) {
        super(Integer.class, repNumber);
    }


    public static RepNumber fromValue(final int dealerNumber) {
        if (dealerNumber==UNKNOWN_REP_NUMBER.asValue()) {
            return UNKNOWN_REP_NUMBER;
        }

        return new RepNumber(dealerNumber);
    }

    /**
     * @param dealerNumberStr
     * @return the encoded rep number
     * @throws ValueFormatException
     *   if the given dealerNumberStr is not a true string representation of an integer value,
     *   or if it encodes {@link #UNKNOWN_REP_NUMBER} (e.g. all zeroes).
     */
    public static RepNumber parse(final String dealerNumberStr) {
        final RepNumber result = parseOrUnknown(dealerNumberStr);

        if (result == UNKNOWN_REP_NUMBER) {
            throw new ValueFormatException(dealerNumberStr, RepNumber.class);
        }

        return result;
    }


    /**
     * @param dealerNumberStr
     * @return the encoded rep number, or {@link #UNKNOWN_REP_NUMBER} if dealerNumberStr is not
     *   a true string representation of an integer value.
     */
    public static RepNumber parseOrUnknown(final String dealerNumberStr) {
        try {
            return fromValue(Integer.parseInt(dealerNumberStr));
        } catch (NumberFormatException ex) {
            return UNKNOWN_REP_NUMBER;
        }
    }



    public boolean isValid() {
        return asValue()>=MIN_AUTOTEC_ID;
    }

}
