/*
 * Ties an auction sale to a seller and a consignor. The run permission key used by access checks
 * is derived once, at construction. Instances are built only through the static create method.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.impl.RunPermissionKeyImpl;
import com.seldabex.simulcast.utilities.Objects;

import java.io.Serializable;
import java.util.Collections;

public class SaleRun implements Serializable {

    private final AuctionSale sale;
    private final RunPermissionKey permission;
    
    private boolean closed;
    private String consignor;

    private SaleRun(AuctionSale sale, DealerNumber seller, String consignor, boolean closed) {
        this.sale = Objects.notNull(sale);
        this.consignor = Objects.notNull(consignor);
        this.closed = closed;
        // The permission is open exactly when the run is not closed. It carries the seller's
        // numeric value, operator zero and the consignor as its only group code.
        this.permission = new RunPermissionKeyImpl(!closed, seller.asValue().intValue(), 0, Collections.singleton(consignor));
    }

    public AuctionSale getSale() {
        return sale;
    }

    /** { true | false } group vehicle access */
    public boolean isClosed() {
        return this.closed;
    }

    /** Dealer group code, otherwise "OPEN". */
    public String getSaleType() {
        // A closed run reports its consignor code, while an open one reports "OPEN" even though
        // the consignor is still kept.
        return this.closed ? consignor : "OPEN";
    }

    public RunPermissionKey getRunPermission() {
        return permission;
    }

    /**
     * Converts the int seller number to a DealerNumber before calling the private constructor.
     */
    public static SaleRun create(AuctionSale sale, int sellerNumber, String consignor, boolean closed) {
        return new SaleRun(sale, DealerNumber.fromValue(sellerNumber), consignor, closed);
    }

}
