/*
 * Holds the current state of one auction lane: which sale and lane it belongs to, the run now on
 * the block and the last run, the lane server, and when the vehicle went on the block and when the
 * record was last updated. Both run labels are built on demand from a virtual lane and a run
 * number joined by a hyphen, so the virtual-lane and run-number setters decide what getRun and
 * getLastRun return. Validation reports no error, every field may be left unset, and the
 * constructor fills only five of them.
 */
package com.seldabex.simulcast.core;

import java.sql.Date;
import java.sql.Timestamp;
import java.time.Instant;

/**
 * Lane status info for auction lane
 *
 *
 */
public class LaneStatus extends BusinessObject
{
    //===================================================================
    // Public Enums
    //===================================================================

    //===================================================================
    // Public Constants
    //===================================================================

    //===================================================================
    // Private Instance Fields
    //===================================================================
    private String auctionId;
    private int saleHid;
    /**
     * actualLane is set by the constructor, while virtualLane below is only set through its
     * setter, and getRun uses virtualLane.
     */
    private int actualLane;
    private int virtualLane;
    private int runNumber;
    /**
     * Sale dates use java.sql.Date, the on-the-block moment a java.time.Instant and the last
     * update a java.sql.Timestamp, so callers must convert between these types.
     */
    private Date saleDate;
    private String mode;
    private String run;
    private int lastRunNumber;
    private int lastRunVirtualLane;
    /**
     * This flag is stored and returned as given; nothing in this class sets it from the run
     * numbers.
     */
    private boolean lastRunProcessed;
    private String laneserver;
    private Instant onTheBlockTimestamp;
    private Timestamp lastUpdatedTimestamp;


    //===================================================================
    // Protected Instance Fields
    //===================================================================

    //===================================================================
    // Constructors
    //===================================================================
    public LaneStatus()
    {
    }

    /**
     * Fields not passed here keep Java defaults: virtualLane and the last-run numbers are 0,
     * lastRunProcessed is false and the rest are null, so new LaneStatus(id, 5, 2, m, 7).getRun()
     * gives "0-7" until setVirtualLane is called.
     */
    public LaneStatus( String auctionId, int saleHid, int actualLane, String mode, int runNumber)
    {
        this.auctionId = auctionId;
        this.saleHid = saleHid;
        this.actualLane = actualLane;
        this.mode = mode;
        this.runNumber = runNumber;
    }

    //===================================================================
    // Public Methods
    //===================================================================

    //===================================================================
    // Protected/Internal Methods
    //===================================================================
    @Override
    protected DataError doValidate()
    {
        // Returning null means this object reports no validation error, whatever its fields hold.
        return null;
    }

    //===================================================================
    // Public Accessors
    //===================================================================
    public String getAuctionId()
    {
        return auctionId;
    }

    public void setAuctionId( String auctionId )
    {
        this.auctionId = auctionId;
    }


    public int getActualLane() {
        return actualLane;
    }

    public void setActualLane(int actualLane) {
        this.actualLane = actualLane;
    }

    public int getSaleHid() {
        return saleHid;
    }

    public void setSaleHid(int saleHid) {
        this.saleHid = saleHid;
    }


    public Date getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }

    public String getRun()
    {
        // The label is derived from two int fields rather than read from the run field:
        // virtualLane 3 and runNumber 12 give "3-12".
        return virtualLane + "-" + runNumber;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public Instant getOnTheBlockTimestamp() {
        return onTheBlockTimestamp;
    }

    public void setOnTheBlockTimestamp(Instant onTheBlockTimestamp) {
        this.onTheBlockTimestamp = onTheBlockTimestamp;
    }

    public Timestamp getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public void setLastUpdatedTimestamp(Timestamp lastUpdatedTimestamp) {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }

    public String getMode()
    {
        return mode;
    }

    public void setMode(String mode)
    {
        this.mode = mode;
    }

    public int getVirtualLane()
    {
        return virtualLane;
    }

    public void setVirtualLane(int virtualLane) {
        this.virtualLane = virtualLane;
    }

    public int getRunNumber()
    {
        return runNumber;
    }

    public void setRunNumber(int runNumber)
    {
        this.runNumber = runNumber;
    }

    public String getLaneserver() {
        return laneserver;
    }

    public void setLaneserver(String laneserver) {
        this.laneserver = laneserver;
    }

    public int getLastRunNumber() {
        return lastRunNumber;
    }

    public void setLastRunNumber(int lastRunNumber) {
        this.lastRunNumber = lastRunNumber;
    }

    public int getLastRunVirtualLane() {
        return lastRunVirtualLane;
    }

    public void setLastRunVirtualLane(int lastRunVirtualLane) {
        this.lastRunVirtualLane = lastRunVirtualLane;
    }

    public boolean isLastRunProcessed() {
        return lastRunProcessed;
    }

    public void setLastRunProcessed(boolean lastRunProcessed) {
        this.lastRunProcessed = lastRunProcessed;
    }

    public String getLastRun()
    {
        // Built the same way from the last-run fields: lastRunVirtualLane 3 and lastRunNumber 11
        // give "3-11", and with neither set the result is "0-0".
        return lastRunVirtualLane + "-" + lastRunNumber;
    }


    //===================================================================
    // Private Accessors/Utils
    //===================================================================


    //===================================================================
    // Private Inner Types
    //===================================================================
}
