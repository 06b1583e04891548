package com.seldabex.simulcast.core;

import com.seldabex.simulcast.utilities.Utility;

import java.io.Serializable;

/**
 * The {@code AuctionConsignor} class holds information about an auction consignor.
 * It can be used to hold information as simple as the consignor ID or new consignor
 * registrations.  
 *
 */
public class AuctionConsignor extends BusinessObject implements Comparable<AuctionConsignor>, Serializable{
  private String id;
  private String description;
  private SequenceKey startingRunNumber;
  private SequenceKey endingRunNumber;
  private int groupId;
  private boolean proxyBiddingAllowed;
  
  /** Constant indicating that a {@code SequenceKey} is not included in the consignor interval. */
  public static final int MATCH_NONE = 0;  
  /** Constant indicating that a {@code SequenceKey} is included in the consignor interval. */
  public static final int MATCH_INTERVAL = 1; 
  /** Constant indicating that the consignor interval matches all run numbers. */
  public static final int MATCH_ALL = 2;
  
	/**
	 * 	Constructs an open {@code AuctionConsignor} with the ID {@code "OPEN"} and     
   *  the description {@code "*Consignor unknown*"}
   *  
	 */
	public AuctionConsignor(int groupId) {
		// Uses the given group, but proxy bidding stays false here, unlike getOpenConsignor().
		this("OPEN", "*Consignor unknown*", groupId);
	}

	/**
	 * Constructs a descriptive {@code AuctionConsignor} with a specified consignor ID string and description.
	 *
	 * @param consignorID An ID for the consignor.
	 * @param consignorDescription A description of the consignor, often the consignor's name.
	 * @param groupId The ID of the vehicle group to be associated with this consignor
	 */
	public AuctionConsignor(String consignorID, String consignorDescription, int groupId) {
	  // Both run bounds default to the default sequence key, which matchRunInterval treats as
	  // matching every run.
	  this(consignorID, consignorDescription, KeyFactory.getInstance().getDefaultSequenceKey(),
	      KeyFactory.getInstance().getDefaultSequenceKey(), groupId);
	}

	/**
	 * Constructs a descriptive {@code AuctionConsignor} with a specified consignor ID string and description.
	 *
	 * @param consignorID An ID for the consignor.
   * @param consignorDescription A description of the consignor, often the consignor's name.
	 * @param aStartingRunNumber The starting {@code SequenceKey} associated with this Consignor.
	 * @param aEndingRunNumber The ending {@code SequenceKey} associated with this Consignor.
	 * @param groupId The ID of the vehicle group to be associated with this consignor
	 */
	public AuctionConsignor(String consignorID, String consignorDescription,
	    SequenceKey aStartingRunNumber, SequenceKey aEndingRunNumber, int groupId) {
		// The constructor stores the ID and description exactly as given; only the setters pass
		// values through Utility.ensureNotNull.
		id = consignorID;
		description = consignorDescription;
		startingRunNumber = aStartingRunNumber;
    endingRunNumber = aEndingRunNumber;
    this.groupId = groupId;
	}

	/**
	 * Returns the description, most likely the consignor's name, associated with this {@code AuctionConsignor}.
	 * 
	 * @return The description associated with this consignor.
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Returns the description; no filtering is applied here.
	 * @return A filtered description of the consignor.
	 */
	public String getFilteredDescription() {
	  // Currently returns the same value as getDescription().
	  return getDescription();
	}

	/**
	 * Sets a description, intended to make it easy to uniquely identify this {@code AuctionConsignor}.
	 * 
	 * @param aDescription The description to associate with this consignor.
	 */
	public void setDescription(String aDescription) {
		description = Utility.ensureNotNull(aDescription);
	}

	/**
   * Returns the vehicle group ID.
	 *
	 * @return The vehicle group ID associated with this consignor.
	 */
	public int getGroupId() {
		return groupId;
	}

	/**
	 * Returns the consignor ID.
	 *
	 * @return The unique ID associated with this consignor.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns an identifier used to lookup logo images.
	 *
	 * @return The code to use when looking up logo image file names.
	 */
	public String getLogoId() {
		return getId();
	}

	/**
	 * Sets the consignor ID.
	 *
	 * @param anId A consignor ID.
	 */
	public void setId(String anId) {
		id = Utility.ensureNotNull(anId);
	}

	/**
	 * Returns the starting run number if one was provided.
	 * 
	 * @return A Sequence key representing the starting {@code SequenceKey}
	 * associated with this consignor.
	 */
	public SequenceKey getStartingRunNumber() {
		return startingRunNumber;
	}

	/**
   * Sets the starting run number if one was provided.
   * 
   * @param aStartingRunNumber A starting {@code SequenceKey}
   * associated with this consignor.
   */
	public void setStartingRunNumber(SequenceKey aStartingRunNumber) {
		this.startingRunNumber = aStartingRunNumber;
	}

	/**
	 * Returns the ending run number if one was provided.
	 * 
	 * @return A Sequence key representing the ending {@code SequenceKey}
	 * associated with this consignor if one was provided.
	 */
	public SequenceKey getEndingRunNumber() {
		return endingRunNumber;
	}

	/**
	 * Sets the ending run number if one was provided.
	 * 
	 * @param anEndingRunNumber An ending {@code SequenceKey}
	 * associated with this consignor.
	 */
	public void setEndingRunNumber(SequenceKey anEndingRunNumber) {
		this.endingRunNumber = anEndingRunNumber;
	}

	public boolean isProxyBiddingAllowed() {
		return proxyBiddingAllowed;
	}

	public void setProxyBiddingAllowed(boolean aProxyBiddingAllowed) {
		this.proxyBiddingAllowed = aProxyBiddingAllowed;
	}

  /**
   * Checks to see if the given a {@code SequenceKey} falls inside this consignor's
   * run number interval.
   * 
   * @param runNumber The {@code SequenceKey} to check.
   * @return MATCH_NONE if the run interval doesn't match, 
   *  MATCH_INTERVAL if the run interval matches but doesn't match all,
   *  MATCH_ALL if both starting and ending run are flagged as all.
   */
	public int matchRunInterval(SequenceKey runNumber) {
	  // Both bounds equal to the default key mean the consignor takes every run, whatever
	  // runNumber is. This check comes first, so a default key on only one side acts as an
	  // ordinary bound. Both bounds must be non-null.
	  SequenceKey all = KeyFactory.getInstance().getDefaultSequenceKey();
	  
	  if (getStartingRunNumber().compareTo(all) == 0 &&
	      getEndingRunNumber().compareTo(all) == 0) {
	    // The interval check below includes both bounds: a run equal to the start or the end is
	    // inside.
	    return MATCH_ALL;
	  } else if (runNumber.compareTo(getStartingRunNumber()) >= 0 &&
	             runNumber.compareTo(getEndingRunNumber()) <= 0) {
	    return MATCH_INTERVAL;
	  } else {
	    return MATCH_NONE;
	  }
	}

  /**
   * Checks to see if the given a {@code SequenceKey} falls inside this consignor's
   * run number interval.
   *  
   * @param runNumber The {@code SequenceKey} to check.
   * @return True if {@code SequenceKey} is between the starting and ending {@code SequenceKey}s
   *  associated with this object, false otherwise.
   */
	public boolean isRunIncluded(SequenceKey runNumber) {
	  // MATCH_ALL and MATCH_INTERVAL both count as included.
	  return (matchRunInterval(runNumber) != MATCH_NONE);
	}

	/**
	 * @return A null value.
	 */
	protected DataError doValidate() {
		return null;
	}

	/**
	 * Returns an open consignor representation. Note that {@code proxyBiddingAllowed} is set
	 * to true since that is the common case for the default consignor.
	 *
	 * @return An open consignor representation.
	 */
	public static AuctionConsignor getOpenConsignor() {
		// Group ID 0, with proxy bidding switched on.
		AuctionConsignor acc = new AuctionConsignor("OPEN","*Consignor unknown*", 0);
		acc.setProxyBiddingAllowed(true);
		return acc;
	}
	

  /**
   * A null argument sorts before this one, a null ID sorts before any non-null ID, and other IDs
   * are ordered ignoring case. This matches equals, so "abc" and "ABC" compare as 0.
   */
  public int compareTo(AuctionConsignor consignor) {
    // null consignor sorts first
    if (consignor == null) return 1;
    // consignor ID's are null
    if ((getId() == null) && (consignor.getId() == null)) {
        return 0;
    }
    // this consignor is null but not the other
    if (getId() == null) return -1;
    // the other consignor is null but not this one
    if (consignor.getId() == null) return 1;
    // this consignor is NOT null
    return getId().compareToIgnoreCase(consignor.getId());
}
  
  /** Compares two AuctionConsigors. They're considered equal if 
   * they have the same id.
   * @param obj The object to compare against
   * @return true if equal, false if not.
   */
  public boolean equals( Object obj )
  {
      if ( null != obj && obj instanceof AuctionConsignor )
      {
          AuctionConsignor cons2 = (AuctionConsignor)obj;
          // consignor ID's are null
          if ((getId() == null) && (cons2.getId() == null)) {
              return true;
          }
          
          if ((getId() == null) || (cons2.getId() == null)) {
            return false;
          }
          
          return getId().equalsIgnoreCase( cons2.getId() );
      }
      return false;
  }

  public int hashCode() {
      // IDs are lowercased so that IDs equal under equalsIgnoreCase, such as "abc" and "ABC", get
      // the same hash.
      return (getId() == null) ? 0 : getId().toLowerCase().hashCode();
  }
}
