package com.seldabex.simulcast.core;

import java.io.Serializable;
import java.util.Date;

/**
 * This class is used to contain a globally unique key that can be used to identify a specific sale run.
 * This key is composed of the AuctionId of the auction that holds the sale, the Sale Date that the sale
 * is being held, and the Sblu that identifies the run within that sale.
 */
public class RunKey implements Comparable<RunKey>, Serializable {
	
	private static final long serialVersionUID = -5211057400222967709L;

	private String auctionId;
    private Date saleDate;
    private long sblu;
    private int seller;
    
    /**
     * Leaves every field null or zero. compareTo, equals and hashCode need auctionId and saleDate
     * set first.
     */
    public RunKey() {
    	
    }
    
    public RunKey(String auctId, Date saleDate, long sblu) {
    	this.saleDate = saleDate;
    	this.auctionId = auctId;
    	this.sblu = sblu;
    }
    
    public void setAuctionId(String auctId) {
    	auctionId = auctId;
    }
    
    public String getAuctionId() {
    	return auctionId;
    }
    
    public void setSaleDate(Date saleDate) {
    	this.saleDate = saleDate;
    }
    
    public Date getSaleDate() {
    	return saleDate;
    }
    
    public void setSBlu(long sblu) {
    	this.sblu = sblu;
    }
    
    public long getSBlu() {
    	return sblu;
    }
    
    //{{{ Comparable interface
    public int compareTo(RunKey key) {
		// Orders by auction id, then sale date, then sblu. seller is not compared.
		int result = auctionId.compareTo(key.getAuctionId());
		if (result != 0)
			return result;
		else {
    	    result = saleDate.compareTo(key.getSaleDate());
    	    if (result != 0)
    	        return result;
    	    else 
    	    	return (int)(sblu - key.getSBlu());
		}
    }
    //}}}
                         
    //{{{ equals() method
	public boolean equals(Object o) {
		// seller takes no part in equality or the hash, so keys that differ only in seller are
		// equal.
		if (o instanceof RunKey) {
			RunKey key = (RunKey)o;
			return auctionId.equals(key.getAuctionId()) && saleDate.equals(key.saleDate)
				&& sblu == key.sblu;
		} else
			return false;
	} 
    //}}}
    
    //{{{ hashCode() method
	public int hashCode() {
		// XOR of the three field hashes, which are the same fields equals compares.
		return auctionId.hashCode() ^ saleDate.hashCode() ^ Long.valueOf(sblu).hashCode();
	}
    //}}}
    
    //{{{ toString() method
	public String toString() {
		// Leaves out the sale date, so keys for different dates can print the same.
		return auctionId + ":" + sblu;
	}
    //}}}

    public int getSeller() {
		return seller;
	}

	/**
	 * Not set by the three-argument constructor.
	 */
	public void setSeller(int seller) {
		this.seller = seller;
	}
    
}
