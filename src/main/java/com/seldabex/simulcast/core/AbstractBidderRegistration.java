/*
 * Holds a bidder registration's account, rep, vehicle group, bidder number and initial flag, all
 * exposed through getters. The consignor ID is derived from the vehicle group rather than stored,
 * and validation returns no DataError.
 */
package com.seldabex.simulcast.core;

public abstract class AbstractBidderRegistration extends BusinessObject implements BidderRegistration {
	protected Account	        account;
	protected AccountRep	   	  rep;
	protected VehicleGroup    	vGroup;
	protected int		          bidderNumber;
	protected boolean         initial;

	/**
	 * Constructor to build a Bidder Registration for a non-open group.
	 */
	protected AbstractBidderRegistration(Account account,
      AccountRep rep, VehicleGroup vg, int bidderNumber) {
		// The four-argument form leaves initial at its default of false.
		this.account = account;
		this.rep = rep;
		this.vGroup = vg;
		this.bidderNumber = bidderNumber;
	}

	/**
	 * Constructor.
	 */
  protected AbstractBidderRegistration(Account account,
	      AccountRep rep, VehicleGroup vg, int bidderNumber, boolean initial) {
    // Delegates so the four shared fields are set in one place before initial is applied.
    this(account,rep,vg,bidderNumber);
		this.initial = initial;
	}

	/**
	 * @see com.seldabex.simulcast.core.BidderRegistration#getBidderNumber()
	 */
	public int getBidderNumber() {
		return bidderNumber;
	}

	/**
	 * @see com.seldabex.simulcast.core.BidderRegistration#getAccount()
	 */
	public Account getAccount() {
		return account;
	}

	/**
	 * @see com.seldabex.simulcast.core.BidderRegistration#getRep()
	 */
	public AccountRep getRep() {
		return rep;
	}

	/**
	 * @see com.seldabex.simulcast.core.BusinessObject.doValidate()
	 * @return A null value
	 */
	protected DataError doValidate() {
		return null;
	}

	/**
	 * @see com.seldabex.simulcast.core.BidderRegistration#isInitial()
	 */
	public boolean isInitial() {
		return initial;
	}

	/**
	 * @see com.seldabex.simulcast.core.BidderRegistration#getConsignorId()
	 */
	public String getConsignorId() {
    // Needs vGroup to be non-null; a closed group must also have a consignor, while any non-closed
    // group yields the literal "OPEN".
    return vGroup.getClosed() ? vGroup.getConsignor().getId() : "OPEN";
	}

	/**
	 * @see com.seldabex.simulcast.core.BidderRegistration#getVehicleGroup()
	 */
	public VehicleGroup getVehicleGroup() {
		return vGroup;
	}

	/**
	 * @see com.seldabex.simulcast.core.BidderRegistration#setInitial(boolean)
	 */
	public void setInitial(boolean initial) {
		// The flag stays changeable after construction, so isInitial reflects the latest call.
		this.initial = initial;
	}
}
