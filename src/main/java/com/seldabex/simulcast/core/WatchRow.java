/*
 * Holds one watch entry: an SbluKey with its actual lane, virtual lane and run number, plus an id
 * and a proxy-match flag. The key, actual lane and id are fixed at construction, while the virtual
 * lane, run number and flag can change later. Equality and hash code use the key, the two lane
 * numbers and the run number, but not the id or the flag, so two rows with different ids can be
 * equal.
 */
package com.seldabex.simulcast.core;

import com.seldabex.util.pattern.ArgChecks;

import org.apache.commons.lang.builder.ToStringBuilder;

public final class WatchRow {

    // =================================
    // instance variables
    // =================================
    private final int watchId;
    private final SbluKey sblu;
    private final int actualLaneNumber;
    private int virtualLaneNumber;
    private int runNumber;
    private boolean proxyMatchedBySblu;


    // =================================
    // constructors
    // =================================
    public WatchRow(final int watchId, final SbluKey sblu, final int actualLaneNumber, final int virtualLaneNumber, final int runNumber) {
        // Rejects a null key through ArgChecks; equals and hashCode call methods on sblu without a
        // null check.
        ArgChecks.notNull(sblu, "sblu");
        this.watchId = watchId;
        this.sblu = sblu;
        this.actualLaneNumber = actualLaneNumber;
        this.virtualLaneNumber = virtualLaneNumber;
        this.runNumber = runNumber;
    }

    public WatchRow(final SbluKey sblu, final int actualLaneNumber, final int virtualLaneNumber, final int runNumber) {
        // Uses -1 as the id when none is given; since equals ignores the id, such a row still
        // matches a row with the same key, lanes and run.
        this(-1, sblu, actualLaneNumber, virtualLaneNumber, runNumber);
    }



    public int getWatchId() {
        return watchId;
    }

    public final SbluKey getSblu() {
        return sblu;
    }

    public final int getActualLaneNumber() {
        return actualLaneNumber;
    }

    public final int getVirtualLaneNumber() {
        return virtualLaneNumber;
    }

    public final int getRunNumber() {
        return runNumber;
    }


    /**
     * Changing the virtual lane or run number changes equals and hashCode, so a row must not be
     * changed while it is held in a hash-based set or used as a map key.
     */
    public void setVirtualLaneNumber(final int virtualLaneNumber) {
        this.virtualLaneNumber = virtualLaneNumber;
    }

    public void setRunNumber(final int runNumber) {
        this.runNumber = runNumber;
    }


    // =================================
    // public methods
    // =================================
    @Override
    public final boolean equals(Object o) {
        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;
        final WatchRow watch = (WatchRow) o;
        if ( actualLaneNumber != watch.actualLaneNumber ) return false;
        if ( runNumber != watch.runNumber ) return false;
        if ( virtualLaneNumber != watch.virtualLaneNumber ) return false;
        if ( !sblu.equals( watch.sblu ) ) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = sblu.hashCode();
        result = 31 * result + actualLaneNumber;
        result = 31 * result + virtualLaneNumber;
        result = 31 * result + runNumber;
        return result;
    }


    @Override
    public final String toString() {
        return ToStringBuilder.reflectionToString( this );
    }


    public boolean isProxyMatchedBySblu() {
        return proxyMatchedBySblu;
    }

    public void setProxyMatchedBySblu(final boolean proxyMatchedBySblu) {
        this.proxyMatchedBySblu = proxyMatchedBySblu;
    }

}
