/*
 * Carries the facts about a run that the buy and sell permission checks read: seller number,
 * operator number, open flag and group codes. The DealerNumber constructor derives the int seller
 * number with asValue and leaves the operator number at 0. The int constructor leaves getSellerKey
 * returning null. The group code set is stored as passed, so later changes by the caller show
 * through.
 */
package com.seldabex.simulcast.core.impl;

import com.seldabex.simulcast.core.RunPermissionKey;
import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;

import java.util.Iterator;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Default implementation of the RunPermissionKey interface.
 * 
 */
public class RunPermissionKeyImpl implements RunPermissionKey {

    private DealerNumber sellerNumber;

    private int sellerNbr;

    private int operatorNbr;

    private boolean open;

    private Set<String> groupCodes;

    public RunPermissionKeyImpl(boolean isOpen, DealerNumber sellerNumber, Set<String> theGroupCodes) {
        this.open = isOpen;
        this.sellerNumber = sellerNumber;
        // A null seller number throws NullPointerException here.
        this.sellerNbr = sellerNumber.asValue();
        this.groupCodes = theGroupCodes;
    }

    public RunPermissionKeyImpl(boolean isOpen, int sellerNbr, int operatorNbr, Set<String> groupCodes) {
        this.open = isOpen;
        this.sellerNbr = sellerNbr;
        this.operatorNbr = operatorNbr;
        this.groupCodes = groupCodes;
    }

    public DealerNumber getSellerKey() {
        return this.sellerNumber;
    }

    public int getSellerNbr() {
        return this.sellerNbr;
    }

    public int getOperatorNbr() {
        return this.operatorNbr;
    }

    public boolean isOpened() {
        return this.open;
    }

    public Set<String> getGroupCodes() {
        return this.groupCodes;
    }

    /** @return an iterator over the group codes */
    public Iterator<String> groupCodes() {
        return this.groupCodes.iterator();
    }

    public final String toString() {
        // Lists every field by reflection, including a null seller key.
        return ToStringBuilder.reflectionToString(this);
    }
}
