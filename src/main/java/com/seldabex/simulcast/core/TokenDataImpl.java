/*
 * Holds the session state for one logged-in user: token, user id and password, user type, auction,
 * sale and lane, dealer, rep and bidder numbers, a logged-on flag, creation and update times, and
 * client IP address and hostname. Setters for the required values pass their argument through
 * Utility.assertNotNull, and the matching getters pass the stored field through
 * Utility.accessorAssertNotNull. Required fields therefore need to be set before they are read.
 * doValidate reports the first missing required field, and getChannelKey joins auction, sale and
 * lane into one string.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.utilities.Strings;
import com.seldabex.simulcast.utilities.Utility;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class TokenDataImpl extends BusinessObject implements TokenData, Serializable{

	/**
	 * Starts as an empty string rather than null, and getToken returns it without any check.
	 */
	private String token = "";
	private String userID = null;
	private String password;
	private String userType = null;
	private String auctionId = null;
	private boolean loggedOn;
	private Date creationDate = null;
	private Timestamp lastUpdatedTimestamp = null;
	private SaleKey saleNumber = null;
	private BigDecimal actualLaneNumber = null;
	private int dealerNum;
	/**
	 * Starts at "0"; setRepID hands "0" to Utility.ensureNotNull as its second argument, the same
	 * value.
	 */
	private String repID= "0";
	private long bidderNumber=0;
	
	private String userIpAddr = null;
	private String hostname = null;
	
	/**
	 * Password starts empty, and setPassword maps null to empty as well.
	 */
	public TokenDataImpl(){
		password = "";
	}
	
	@Override
	public String getAuctionId(){
		Utility.accessorAssertNotNull(auctionId, "auctionId");
		return auctionId;
	}
	
	public void setAuctionId(String anAuctionId){
		Utility.assertNotNull(anAuctionId, "auctionId");
		auctionId = anAuctionId;
		
	}
	
	@Override
	public BigDecimal getActualLaneNumber() {
		Utility.accessorAssertNotNull(actualLaneNumber, "actualLaneNumber");
		return actualLaneNumber;
	}

	@Override
	public String getRepID() {
		return repID;
	}
	
	@Override
	public int getDealerNum() {
		return dealerNum;
	}

	public long getBidderNumber() {
		return bidderNumber;
	}
	
	@Override
	public SaleKey getSaleNumber() {
		Utility.accessorAssertNotNull(saleNumber, "saleNumber");
		return saleNumber;
	}
	

	@Override
	public String getToken() {
		return token;
	}

	@Override
	public String getUserID() {
		Utility.accessorAssertNotNull(userID, "userId");
		return userID;
	}

	@Override
	public String getUserType() {
		Utility.accessorAssertNotNull(userType, "userType");
		return userType;
	}

	@Override
	public String getPassword() {
		return password;
	}
	
	public boolean isLoggedOn(){
		return loggedOn;
	}
	
	/**
	 * Get a defensive copy of the creation date.
	 * @return a defensive copy of the Date.
	 */
	public Date getCreatedDate(){
		// Returns a new Date built from the stored millisecond value, so changes a caller makes to
		// the result do not reach this object; null when no creation date was set.
		Date result = null;
		if( null != this.creationDate ){
			result = new Date(this.creationDate.getTime());
		}
		return result;
	}
	

	/**
	 * Get a defensive copy of the LastUpdatedTimestamp
	 * @return a defensive copy of the LastUpdatedTimestamp
	 */
	public Timestamp getLastUpdatedTimestamp(){
		// Copies the stored value the same way as getCreatedDate, returning null when it was never
		// set.
		Timestamp result = null;
		if(null != lastUpdatedTimestamp){
			result = new Timestamp(lastUpdatedTimestamp.getTime());
		}
		return result;
	}
	

	public void setActualLaneNumber(BigDecimal newActualLaneNumber){
		Utility.assertNotNull(newActualLaneNumber, "actualLaneNumber");
		actualLaneNumber = newActualLaneNumber;
	}
	
	public void setDealerNum(int dealerNum) {
		this.dealerNum = dealerNum;
	}

	public void setRepID(String newRepID){ repID = (String) Utility.ensureNotNull(newRepID, "0");	}
	
	public void setBidderNumber(long bidderNumber) {
		this.bidderNumber = bidderNumber;
	}
	
	public void setSaleNumber(SaleKey newSaleNumber){
		Utility.assertNotNull(newSaleNumber, "saleNumber");
		saleNumber = newSaleNumber;
	}
	
	@Override
	public void setToken(String newToken) {
		Utility.assertNotNull(newToken, "token");
		 token = newToken;
	}

	public void setUserID(String newUserID){
		Utility.assertNotNull(newUserID, "userID");
		userID = newUserID;
	}

	public void setPassword(String aPassword) {
		// A null password is stored as an empty string.
		this.password = (aPassword == null ? "" : aPassword);
	}

	public void setUserType(String newUserType) {
		Utility.assertNotNull(newUserType, "userType");
		this.userType = newUserType;
	}
	
	public void setLoggedOn(boolean loggedOn){
		this.loggedOn = loggedOn;
	}
	
	/**
	 * Set the creation date.
	 * @param newDate
	 */
	public void setCreatedDate(Date newDate){
		Utility.assertNotNull(newDate, "creationDate");
		creationDate = newDate;
	}

	public void setLastUpdatedTimestamp(Timestamp newDate){
		Utility.assertNotNull(newDate, "lastUpdatedTimestamp");
		lastUpdatedTimestamp = newDate;
	}
	
	@Override
	public DataError doValidate() {
		// The checks run in a fixed order and stop at the first null, so only one error is
		// reported. For example, with userID set but userType and auctionId both null, the message
		// names userType. The method returns null when all six fields are set.
		DataError error = null;
		if( userID == null ){
			error = new DataError("userID cannot be null.");
		}
		else if( password == null ){
			error = new DataError("user password cannot be null.");
		}
		else if( userType == null ){
			error = new DataError("userType cannot be null.");
		}
		else if( auctionId == null ){
			error = new DataError("auctionId cannot be null.");
		}
		else if( saleNumber == null ){
			error = new DataError("saleNumber cannot be null.");
		}
		else if( actualLaneNumber == null ){
			error = new DataError("actualLaneNumber cannot be null.");
		}
		return error;
	}

	@Override
	public String getChannelKey() {
		// intValue truncates the lane, so a lane of 7.9 contributes 7.
		int laneNumber = getActualLaneNumber().intValue();
		StringBuilder sb = new StringBuilder();
        // The result has the form auctionId_sale_lane. The sale part is whatever SaleKey's string
        // form gives, and the lane is passed to Strings.padLeft with '0' and width 2. Because the
        // checked getters are used, auction, sale and lane must all be set first.
        sb.append(getAuctionId()).append("_");
		sb.append(getSaleNumber()).append("_");
        sb.append(Strings.padLeft(String.valueOf(laneNumber), '0', 2));
		return sb.toString();
	}
	
	@Override
	public String getUserIpAddr() {
		return userIpAddr;
	}

	public void setUserIpAddr(String userIpAddr) {
		this.userIpAddr = userIpAddr;
	}

	@Override
	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

}
