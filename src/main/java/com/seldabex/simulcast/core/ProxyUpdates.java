/*
 * Sorts the proxy bids for one vehicle group into insert, update and delete lists by their id and
 * amount, which callers then read back through the getters.
 */
package com.seldabex.simulcast.core;

import java.util.ArrayList;
import java.util.List;

public class ProxyUpdates {

    private List<ProxyBid> inserts;
    private List<ProxyBid> updates;
    private List<ProxyBid> deletes;
    private VehicleGroup vg;

    public ProxyUpdates(VehicleGroup vg) {
        inserts = new ArrayList<ProxyBid>();
        updates = new ArrayList<ProxyBid>();
        deletes = new ArrayList<ProxyBid>();
        this.vg = vg;
    }

    public VehicleGroup getVehicleGroup() {
        return vg;
    }

    public void add(ProxyBid record) {
        // An id of zero or less means the bid is not yet stored, so it is inserted even with
        // amount 0. A stored bid with amount 500 is updated, and one with amount 0 or less is
        // deleted.
        if (record.getId() <= 0) {
            inserts.add(record); // insert
        } else if (record.getBid() > 0) {
            updates.add(record); // update
        } else {
            deletes.add(record); // delete
        }
    }

    /**
     * Getters return the live lists, so changes made by callers show up here.
     */
    public List<ProxyBid> getDeletes() {
        return deletes;
    }

    public List<ProxyBid> getUpdates() {
        return updates;
    }

    public List<ProxyBid> getInserts() {
        return inserts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProxyUpdates that = (ProxyUpdates) o;

        if (deletes != null ? !deletes.equals(that.deletes) : that.deletes != null) return false;
        if (inserts != null ? !inserts.equals(that.inserts) : that.inserts != null) return false;
        if (updates != null ? !updates.equals(that.updates) : that.updates != null) return false;
        if (vg != null ? !vg.equals(that.vg) : that.vg != null) return false;

        return true;
    }
}
