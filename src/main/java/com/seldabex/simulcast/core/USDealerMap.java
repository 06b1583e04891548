/*
 * Keeps an ordered list of auction-id and dealer-number pairs plus an optional master account
 * number, and chooses which dealer number applies. map appends pairs in call order, and every
 * lookup scans that list from the front, so insertion order decides which entry wins when several
 * match. getDealerNumbers caches one set per auction id in dealerNumberMapping the first time that
 * id is asked for. Pairs added by map after that point are not added to an already built set.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class USDealerMap implements DealerMap {

	private static final long serialVersionUID = 3978145439399032881L;

	private DealerNumber masterAccountNumber;
	
	/**
	 * Each element is a two-slot array holding the auction id String at index 0 and the
	 * DealerNumber at index 1; every cast in this class relies on that layout.
	 */
	protected List<Object[]> dealers = new ArrayList<Object[]>(10);
	
	private Map<String, Set<DealerNumber>> dealerNumberMapping = new HashMap<String, Set<DealerNumber>>();

	/**
	 * Yields one id per pair in insertion order, keeping duplicates when an auction has several
	 * dealer numbers.
	 */
	public Collection<String> getAuctionIds() {
		List<String> ids = new ArrayList<String>(dealers.size());
		for(Object[] dealer : dealers) {
			ids.add((String) dealer[0]);
		}
		return ids;
	}

	public USDealerMap() {
	}

	public void setMasterAccountNumber(int aMasterAccountNumber) {
		this.masterAccountNumber = DealerNumber.fromValue(aMasterAccountNumber);
	}

	@Override
	public DealerNumber getMasterAccountNumber() {
		return this.masterAccountNumber;
	}

	public void map(String auctionId, DealerNumber dealerNumber){
		// Appends without merging, so mapping the same auction twice keeps both pairs.
		this.dealers.add(new Object[]{auctionId, dealerNumber});
	}
	
	/* (non-Javadoc)
	 * @see com.seldabex.simulcast.core.DealerMap#getDealerNumber(java.lang.String)
	 */
	@Override
	public DealerNumber getDealerNumber(String auctionId) {
		// Starts from the auction-independent choice. Only when that choice is null, the
		// UNKNOWN_DEALER_NUMBER constant (compared by identity) or not valid does it fall back to
		// the first pair for this auction. If no such pair exists, the earlier choice is returned
		// unchanged.
		DealerNumber dealerNumber = this.getDealerNumber();
		if((dealerNumber == null) || (dealerNumber == DealerNumber.UNKNOWN_DEALER_NUMBER) || ! dealerNumber.isValid()) {
			DealerNumber actualDealerNumber = this.getActualDealerKey(auctionId);
			if(actualDealerNumber != null) {
				dealerNumber = actualDealerNumber;
			}
		}
		return dealerNumber;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for(Iterator<Object[]> it = this.dealers.iterator(); it.hasNext();) {
			Object[] objs = it.next();
			// Produces {id=dealer,id=dealer} in list order, with no spaces.
			sb.append(objs[0]).append("=").append(objs[1]);
			if(it.hasNext()) {
				sb.append(",");
			}
		}
		sb.append("}");
		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see com.seldabex.simulcast.core.DealerMap#getDealerNumber()
	 */
	@Override
	public DealerNumber getDealerNumber() {
		// simple case where one is embedded.
		if(this.masterAccountNumber!=null && masterAccountNumber.isAuctionAccess()){
			return masterAccountNumber;
		}
		
		// Priority order: the master number if it has auction access, else the first looker pair,
		// else the first auction-access pair, else UNKNOWN_DEALER_NUMBER, so the result is never
		// null. For example, with pairs A to a looker L and B to an auction-access X, and a master
		// without auction access, L is returned.
		DealerNumber dealerNumber = null; 
		DealerNumber value = null;
		// ok. complicated case.. get 1st looker
		for(Object[] dealer: this.dealers){
			value = (DealerNumber) dealer[1];
			
			if(value.isLooker()) {
				dealerNumber = value;
				break;
			}
		}
		if(null == dealerNumber) {
			for(Object[] dealer: this.dealers){
				value = (DealerNumber) dealer[1];
				
				if(value.isAuctionAccess()) {
					dealerNumber = value;
					break;
				}
			}
		}
		if(dealerNumber==null)
			dealerNumber = DealerNumber.UNKNOWN_DEALER_NUMBER;
		
		return dealerNumber;
	}

	/**
	 * 
	 * @return the first dealer number mapped to the given auction, or null if there is none.
	 */
	public DealerNumber getActualDealerKey(String auctionId){

		// With a non-empty list, a null auctionId throws NullPointerException from equals.
		for(Object[] set: dealers){
			if(auctionId.equals(set[0]))
				return (DealerNumber) set[1];
		}
		return null;
	}

	@Override
	public boolean isLooker() {
		return (this.masterAccountNumber!=null) && masterAccountNumber.isLooker();
	}
	
	public boolean hasAuctionAccessDealerNumber(){
		
		DealerNumber value = null;
		// Scans the pairs first and consults the master number only when no pair has auction
		// access.
		for(Object[] dealer: this.dealers){
			value = (DealerNumber) dealer[1];
			
			if(value.isAuctionAccess()) {
				return true;
			}
		}
		return ((this.masterAccountNumber!=null) && masterAccountNumber.isAuctionAccess());
	}
	
	public boolean hasNationalAccountNumber(){
		return ( masterAccountNumber!=null && this.masterAccountNumber.isNationalAccount() );
	}

	@Override
	public Collection<DealerNumber> getDealerNumbers(String auctionID) {
		if(dealers == null) {
			return Collections.emptySet();
		} else {
			// The set built on the first request for an auction id is stored and returned as-is on
			// later calls, including an empty set when no pair matched.
			Set<DealerNumber> dealerNumbers = this.dealerNumberMapping.get(auctionID);
			// lazily construct this mapping
			if(dealerNumbers==null) {
				dealerNumbers= new HashSet<DealerNumber>();
				this.dealerNumberMapping.put(auctionID, dealerNumbers);
				for(Object[] objs: this.dealers) {
					if(objs[0].equals(auctionID)) {
						dealerNumbers.add((DealerNumber) objs[1]);
					}
				}
			}
			return dealerNumbers;
		}
	}
	
}
