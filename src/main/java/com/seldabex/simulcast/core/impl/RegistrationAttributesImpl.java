package com.seldabex.simulcast.core.impl;

import com.seldabex.simulcast.core.RegistrationAttributes;

import java.util.HashMap;
import java.util.Map;

/**
 * Extended, mutable attributes used for registrations.
 */
public class RegistrationAttributesImpl implements RegistrationAttributes {

    public static final String 
        /** Attribute key for the sale type. */
        SALE_TYPE = "saleType";
        
    public static final String 
        /** Attribute key for the seat identifier. */
        SEAT_ID = "seatId";
        
    /**
     * Internal mapping.
     */
    private Map<String, String> atts = new HashMap<String, String>(2);

    public RegistrationAttributesImpl() {
    }

    public RegistrationAttributesImpl(String aSaleType) {
        this();
        set(SALE_TYPE, aSaleType);
    }

    /**
     * Set an attribute.
     */
    public void set(String key, String val) {
        this.atts.put(key, val);
    }

    public String get(String key) {
        return this.atts.get(key);
    }

    /**
     * Copies all attributes from this instance to another instance.
     */
    public void copyTo(RegistrationAttributesImpl regAtts) {
        regAtts.atts.putAll(this.atts);
    }
}
