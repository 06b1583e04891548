/*
 * A single-letter code naming how a bid was placed, wrapped in a small value type. valueOf returns
 * one of five shared constants for the codes it knows and a new instance for any other code.
 * isOnline tests the code against a fixed set of internet codes, which also includes "P", a code
 * that has no constant of its own.
 */
package com.seldabex.simulcast.messaging.helpers;

import com.google.common.collect.ImmutableSet;
import com.seldabex.simulcast.utilities.Strings;

import java.util.Set;

public class BidderType
{
    /**
     * The codes that count as online for isOnline and isOnlineBid: "I", "P", "A" and "M"; "L" and
     * "Y" are not among them.
     */
    private static final Set<String> INTERNET_BID_TYPES = ImmutableSet.of("I","P","A","M");
    public static final BidderType LANE = new BidderType("L");
    public static final BidderType YOU = new BidderType("Y");
    public static final BidderType ONLINE = new BidderType("I");
    public static final BidderType ANDROID = new BidderType("A");
    public static final BidderType iOS = new BidderType("M");

    private String typeCode;

    /**
     * The constructor is package-private, so outside this package instances come only from valueOf
     * or the constants.
     */
    BidderType(final String typeCode)
    {
        this.typeCode = typeCode;
    }

    /**
     * Reports whether a code is present, using Strings.isEmpty on the raw code.
     */
    public boolean isSet()
    {
        return !Strings.isEmpty(typeCode);
    }

    public boolean isOnline()
    {
        return isOnlineBid(this.typeCode);
    }

    public boolean isLane()
    {
        return "L".equals(this.typeCode);
    }

    public boolean isYou()
    {
        return "Y".equals(this.typeCode);
    }

    @Override
    public String toString()
    {
        return this.typeCode;
    }

    /**
     * Returns the shared constant for "Y", "L", "I", "A" or "M". Any other code gets a new object
     * each call, so two such results are different references; isLane, isYou and isOnline compare
     * the code instead.
     */
    public static BidderType valueOf(final String val)
    {
        if ("Y".equals(val))
        {
            return YOU;
        }
        if ("L".equals(val))
        {
            return LANE;
        }
        if ("I".equals(val))
        {
            return ONLINE;
        }
        if ("A".equals(val))
        {
            return ANDROID;
        }
        if ("M".equals(val))
        {
            return iOS;
        }
        return new BidderType(val);
    }

    public static boolean isOnlineBid(final String typeCode)
    {
        return INTERNET_BID_TYPES.contains(typeCode);
    }
}
