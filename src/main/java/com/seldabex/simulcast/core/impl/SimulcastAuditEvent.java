/*
 * Carries one audit-trail record as a mutable bean: callers fill it through setters, and most of
 * them filter or normalize input instead of storing it verbatim. String fields start from
 * placeholder values ("*", "None" or empty), and most string setters ignore empty input, so an
 * unset field keeps its default. setType also writes the sub-type, so the order of setType and
 * setSubType calls decides the final sub-type. equals and hashCode work over the same set of
 * fields, leaving out dealership, rep number, sale date and the lane-status flag. toString renders
 * every field except sale date and the lane-status flag on one line.
 */
package com.seldabex.simulcast.core.impl;

import com.seldabex.simulcast.core.AuditEvent;
import com.seldabex.simulcast.core.KeyFactory;
import com.seldabex.simulcast.core.Keys;
import com.seldabex.simulcast.core.SaleKey;
import com.seldabex.simulcast.core.SequenceKey;
import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.domain.impl.property.RepNumber;
import com.seldabex.simulcast.utilities.Strings;

import java.util.Date;

/**
 * Data object to communicate SDN audit trail related information.
 *
 */
public class SimulcastAuditEvent implements AuditEvent {

    /**
     * Zero until setTimestamp is called; hashCode uses only its low 32 bits, through the int cast.
     */
    private long         timestamp        = 0L;
    /**
     * The "*" defaults on action, auction id, type, sub-type, flag and attribute survive any
     * setter call with empty input.
     */
    private String       action           = "*";
    private String       auctionId        = "*";
    private String       type             = "*";
    private String       subType          = "*";
    private String       flag             = "*";
    private String       attribute        = "*";
    /**
     * Stays "None" unless setText receives a non-empty value other than "null" in any letter case.
     */
    private String       text             = "None";
    /**
     * Starts null, unlike the run key below; equals and hashCode both call methods on it, so both
     * expect it to have been set.
     */
    private SaleKey      saleNumber       = null;
    /**
     * Virtual and actual lane numbers are compared and hashed separately; their setters store any
     * int unchecked.
     */
    private int          virtualLaneNumber = 0;
    private int          actualLaneNumber = 0;
    /**
     * The default comes from the shared KeyFactory instance and is fetched once for each new
     * event.
     */
    private SequenceKey runNumber         = KeyFactory.getInstance().getDefaultSequenceKey();
    /**
     * setSaleYear keeps this at zero unless it is given a positive year.
     */
    private int          saleYear         = 0;
    private int          bidAmount        = 0;
    private int          bidderNumber     = 0;
    private int          amount2          = 0;
    /**
     * Defaults to the unknown-dealer constant; the setter stores its argument without checks, and
     * neither this nor the rep number takes part in equality.
     */
    private DealerNumber dealershipNumber = DealerNumber.UNKNOWN_DEALER_NUMBER;
    private RepNumber    repNumber        = RepNumber.UNKNOWN_REP_NUMBER;
    private String       sessionId        = "";
    private String       userId           = "";
    /**
     * Neither the sale date nor the lane-status flag is read by equals, hashCode or toString.
     */
    private Date saleDate;
    private boolean laneStatusProcessed;


    /**
     * Equal only when the other object is exactly this class, so a subclass instance never
     * matches, and every compared field agrees; strings use equals, while the sale and run keys
     * must compareTo as 0.
     */
    public boolean equals( Object o ) {
        boolean result = false;

        if( o != null && o.getClass() == SimulcastAuditEvent.class ) {
            SimulcastAuditEvent event = (SimulcastAuditEvent) o;
            
            result = ( 
                this.timestamp == event.getTimestamp() &&
                this.action.equals( event.getAction() ) &&
                this.auctionId.equals( event.getAuctionId() ) &&
                this.type.equals( event.getType() ) &&
                this.subType.equals( event.getSubType() ) &&
                this.flag.equals( event.getFlag() ) &&
                this.attribute.equals( event.getAttribute() ) &&
                this.text.equals( event.getText() ) &&
                0 == event.getSaleNumber().compareTo( this.saleNumber ) &&
                event.getVirtualLaneNumber() == this.virtualLaneNumber &&
                event.getActualLaneNumber() == this.actualLaneNumber &&
                0 == event.getRunNumber().compareTo( this.runNumber ) &&
                event.getBidAmount() == this.bidAmount &&
                event.getBidderNumber() == this.bidderNumber &&
                event.getAmount2() == this.amount2 &&
                event.getSaleYear() == this.saleYear &&
                this.sessionId.equals( event.getSessionId() ) &&
                this.userId.equals( event.getUserId() )
            );
        }

        return result;
    }


    /**
     * Adds up the same fields that equals compares; the int sum wraps silently on overflow.
     */
    public int hashCode() {
        return (
            (int) this.timestamp +
            this.action.hashCode() +
            this.auctionId.hashCode() +
            this.type.hashCode() +
            this.subType.hashCode() +
            this.flag.hashCode() +
            this.attribute.hashCode() +
            this.text.hashCode() +
            this.saleNumber.hashCode() +
            this.sessionId.hashCode() +
            this.userId.hashCode() +
            this.virtualLaneNumber +
            this.actualLaneNumber +
            this.runNumber.hashCode() +
            this.bidAmount +
            this.bidderNumber +
            this.saleYear +
            this.amount2
        );
    }

    public String getAction() {
        return this.action;
    }

    public int getActualLaneNumber() {
        return this.actualLaneNumber;
    }

    public int getAmount2() {
        return amount2;
    }

    public String getAttribute() {
        return this.attribute;
    }

    public String getAuctionId() {
        return this.auctionId;
    }

    public int getBidAmount() {
        return this.bidAmount;
    }

    public int getBidderNumber() {
        return this.bidderNumber;
    }

    public String getFlag() {
        return this.flag;
    }

    public SequenceKey getRunNumber() {
        return this.runNumber;
    }

    public SaleKey getSaleNumber() {
        return this.saleNumber;
    }

    public String getText() {
        return this.text;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getType() {
        return this.type;
    }

    public int getVirtualLaneNumber() {
        return this.virtualLaneNumber;
    }

    public String getSubType() {
        return this.subType;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public int getSaleYear() {
        return this.saleYear;
    }
    
    public Date getSaleDate() {
        return this.saleDate;
    }
    
    public boolean isLaneStatusProcessed() {
        return this.laneStatusProcessed;
    }

    /**
     * Empty input is ignored, so it cannot replace the "*" default or an action set earlier.
     */
    public void setAction( String action ) {
        if( !Strings.isEmpty( action ) ) {
            this.action = action;
        }
    }

    public void setActualLaneNumber( int actualLaneNumber ) {
        this.actualLaneNumber = actualLaneNumber;
    }

    public void setAmount2( int amount2 ) {
        this.amount2 = amount2;
    }

    public void setAttribute( String attribute ) {
        if( !Strings.isEmpty( attribute )  ) {
            this.attribute = attribute;
        }
    }

    public void setAuctionId( String auctionId ) {
        if( !Strings.isEmpty( auctionId ) ) {
            this.auctionId = auctionId;
        }
    }

    public void setBidAmount( int bidAmount ) {
        this.bidAmount = bidAmount;
    }

    public void setBidderNumber( int bidderNumber ) {
        this.bidderNumber = bidderNumber;
    }

    /**
     * "y" or "true" in any case become "Y", and "n" or "false" become "N". Anything else is
     * upper-cased, so "maybe" is stored as "MAYBE". Unlike the other string setters, empty input
     * resets the flag to "*" instead of being ignored.
     */
    public void setFlag( String flag ) {
        if( !Strings.isEmpty( flag ) ) {
            if( "y".equalsIgnoreCase( flag ) || "true".equalsIgnoreCase( flag ) ) {
                this.flag = "Y";
            } else if( "n".equalsIgnoreCase( flag ) || "false".equalsIgnoreCase( flag ) ) {
                this.flag = "N";
            } else {
                // Always store the flag in upper case.
                this.flag = flag.toUpperCase();
            }
        } else {
            this.flag = "*";
        }
    }

    public void setRunNumber( SequenceKey runNumber ) {
        this.runNumber = runNumber;
    }

    public void setSaleNumber( SaleKey saleNumber ) {
        this.saleNumber = saleNumber;
    }

    /**
     * Ignores empty input and the literal "null" in any letter case, keeping the earlier text or
     * the "None" default.
     */
    public void setText( String text ) {
        if( !Strings.isEmpty( text ) && !"NULL".equalsIgnoreCase( text ) ) {
            this.text = text;
        }
    }

    public void setTimestamp( long aTimestamp ) {
        this.timestamp = aTimestamp;
    }

    /**
     * Some codes are folded into type "I", and the sub-type is set as a side effect. "A" and "P"
     * keep the given letter as sub-type, so "a" yields type "I" with sub-type "a". "M" yields
     * sub-type "I". "I" keeps its given spelling as the type and gets sub-type "D". Any other
     * non-empty code is stored unchanged and leaves the sub-type alone. Empty input changes
     * nothing.
     */
    public void setType( String type ) {
        if( !Strings.isEmpty( type ) ) {
             if( "A".equalsIgnoreCase( type ) ) {
                this.type = "I";
                this.setSubType( type );
            } else if( "M".equalsIgnoreCase( type ) ) {
                this.type = "I";
                this.setSubType( "I" );
            } else if( "P".equalsIgnoreCase( type ) ) {
                this.type = "I";
                this.setSubType( type );
            } else if( "I".equalsIgnoreCase( type ) ) {
                this.type = type;
                this.setSubType( "D" );
            } else {
                this.type = type;
            }
        }
    }

    /**
     * Called from setType too, so an explicit sub-type only wins if this runs after setType.
     */
    public void setSubType( String subType ) {
        if( !Strings.isEmpty( subType ) ) {
            this.subType = subType;
        }
    }

    public void setVirtualLaneNumber( int virtualLaneNumber ) {
        this.virtualLaneNumber = virtualLaneNumber;
    }

    public DealerNumber getDealershipNumber() {
        return this.dealershipNumber;
    }

    public void setDealershipNumber(DealerNumber aDealershipNumber) {
        this.dealershipNumber = aDealershipNumber;
    }

    public RepNumber getRepNumber() {
        return this.repNumber;
    }

    public void setRepNumber(RepNumber repNumber) {
        this.repNumber = repNumber;
    }

    /**
     * Empty input is ignored, so the user id stays "" until a non-empty value arrives;
     * setSessionId behaves the same way.
     */
    public void setUserId( String userId ) {
        if( !Strings.isEmpty( userId ) ) {
            this.userId = userId;
        }
    }

    public void setSessionId( String sessionId ) {
        if( !Strings.isEmpty( sessionId ) ) {
            this.sessionId = sessionId;
        }
    }
    
    /**
     * Only positive years are stored; zero or a negative value leaves the previous year, which
     * starts at 0.
     */
    public void setSaleYear( int saleYear ) {
        if( saleYear > 0 ) {
            this.saleYear = saleYear;
        }
    }
    
    public void setSaleDate( Date saleDate ) {
        this.saleDate = saleDate;
    }
        
    public void setLaneStatusProcessed( boolean laneStatusProcessed ) {
        this.laneStatusProcessed = laneStatusProcessed;
    }


    /**
     * Sale id and sale number are both derived from the one sale key through the Keys helpers, and
     * the dealership is labelled "dealershipKey".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append( "SimulcastAuditEvent{" );
        sb.append( "timestamp=" );
        sb.append( getTimestamp() );
        sb.append( ", action=" );
        sb.append( getAction() );
        sb.append( ", auctionId=" );
        sb.append( getAuctionId() );
        sb.append( ", saleYear=" );
        sb.append( getSaleYear() );
        sb.append( ", saleId=" );
        sb.append( Keys.getSaleId( getSaleNumber() ) );
        sb.append( ", saleNumber=" );
        sb.append( Keys.getSaleNumber( getSaleNumber() ) );
        sb.append( ", actualLaneNumber=" );
        sb.append( getActualLaneNumber() );
        sb.append( ", virtualLaneNumber=" );
        sb.append( getVirtualLaneNumber() );
        sb.append( ", runNumber=" );
        sb.append( getRunNumber() );
        sb.append( ", type=" );
        sb.append( getType() );
        sb.append( ", subType=" );
        sb.append( getSubType() );
        sb.append( ", flag=" );
        sb.append( getFlag() );
        sb.append( ", attribute=" );
        sb.append( getAttribute() );
        sb.append( ", text=" );
        sb.append( getText() );
        sb.append( ", userId= " );
        sb.append( getUserId() );
        sb.append( ", bidderNumber=" );
        sb.append( getBidderNumber() );
        sb.append( ", dealershipKey=" );
        sb.append( getDealershipNumber() );
        sb.append( ", repNumber=" );
        sb.append( getRepNumber() );
        sb.append( ", sessionId=" );
        sb.append( getSessionId() );
        sb.append( ", bidAmount=" );
        sb.append( getBidAmount() );
        sb.append( ", amount2=" );
        sb.append( getAmount2() );
        sb.append( '}' );

        return sb.toString();
    }
}
