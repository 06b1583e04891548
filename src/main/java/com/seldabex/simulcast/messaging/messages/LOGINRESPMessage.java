/*
 * Holds the fields of a login response as named attributes in the base Message, each under a short
 * string key, and reports a fixed object identifier for the message type. Each annotated setter
 * writes one value under its key, and the matching annotated getter reads it back with a cast.
 * Because of that cast, a setter and its getter must share the exact key string and value type.
 * Numeric fields are stored as BigInteger and the validity flag as a Boolean, and isValid turns an
 * absent flag into false. isAllowedToSend rejects every user type, and clearIpAddress and
 * clearToken drop those two entries through the base class.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

/**
 * The Message class represents a single Message to be
 * received to or sent to a remote DMS server. The data
 * will be sent or received as a single binary blob.
 * 
 * A Message contains a type which indicates which other
 * Message instances may deliver to it, and a type verifier
 * which determines if the message can be parsed and if the
 * message will be accepted.
 * 
 * These instances are stored in a MessageMapping which can
 * determine which Message instance should be sent based on
 * a type field.
 */
public class LOGINRESPMessage extends Message implements Cloneable {

    // This is a DMS message.
    private static final int[] oid = new int[] {1, 12, 13, 3};

    /**
     * Starts false and no method in this class assigns it, so isAllowedToSend answers false for
     * every caller.
     */
    private static boolean isAllowedToSend = false;
    
    /** 
     * Create a new Message instance using the given type
     * or message key to identify this message.
     *
     * It is used to lookup message handlers in the
     * MessageHandlerManager.
     */
    public LOGINRESPMessage() {
        super("LOGINRESP");
    }

    
    @Override
    public boolean isAllowedToSend(String userType)  {
        // The userType argument is ignored and the answer comes only from the static flag, so any
        // string, null included, gets false.
        return isAllowedToSend;
    }
   
    /**
     * Return the DMS specific ASN1ObjectIdentifier for this
     * message.  This value is used to identifying the message binary
     * and should never change.
     *
     * @return the message ASN1ObjectIdentifier.
     */
    public ASN1ObjectIdentifier getOID()  {
        // A new identifier object is created from the oid array on each call, so two calls return
        // distinct objects.
        return new ASN1ObjectIdentifier(oid);
    }

    /**
     * Stores above mentioned information as key/value pairs
     */
    
    
    @AttributeSetter
    public void setToken(String token) {
        // Keys in this class mix cases ("TOKEN", "version", "userId"), so each getter must use the
        // same spelling as its setter to find the value.
        setAttribute("TOKEN", token);
    }
    
    @AttributeGetter
    public String getToken() {
        return (String)getAttribute("TOKEN");
    }
    

    @AttributeSetter
    public void setValid(boolean valid) {
        // The primitive argument is autoboxed to a Boolean before storing, which is the type
        // getValid and isValid cast back to.
        setAttribute("VALID", valid);
    }
    
    @AttributeGetter
    public Boolean getValid() {
        // Returns the boxed value, which may be null, unlike isValid, which always yields a
        // primitive.
        return (Boolean)getAttribute("VALID");
    }
    
    public boolean isValid() {
        Boolean value = (Boolean)getAttribute("VALID");
        // A null entry maps to false: a response with no VALID attribute reads as not valid, while
        // one set via setValid(true) reads as true.
        return value != null ? value.booleanValue() : false;
    }


    @AttributeSetter
    public void setVersion(String version) {
        // Stored under lower-case "version", unlike the upper-case keys TOKEN, VALID and NODE
        // before it.
        setAttribute("version", version);
    }
    
    @AttributeGetter
    public String getVersion() {
        return (String)getAttribute("version");
    }
    

    @AttributeSetter
    public void setNode(String nodeName) {
        setAttribute("NODE", nodeName);
    }

    @AttributeGetter
    public String getNode() {
        return (String)getAttribute("NODE");
    }
    
    
    @AttributeSetter
    public void setError(String desc) {
        // The error text and the error code use separate keys, ERRORD and ERRORC, and may be set
        // independently of each other.
        setAttribute("ERRORD", desc);
    }
    
    @AttributeGetter
    public String getError() {
        return (String)getAttribute("ERRORD");
    }
    
    
    @AttributeSetter
    public void setErrorCode(BigInteger code) {
        // The code is kept as a BigInteger, so a value of another type stored under ERRORC would
        // make getErrorCode's cast throw ClassCastException.
        setAttribute("ERRORC", code);
    }
    
    @AttributeGetter
    public BigInteger getErrorCode() {
        return (BigInteger)getAttribute("ERRORC");
    }
    
    
    @AttributeSetter
    public void setUserType(String userType) {
        setAttribute("userType", userType);
    }

    @AttributeGetter
    public String getUserType() {
        return (String)getAttribute("userType");
    }

    
    @AttributeSetter
    public void setUserName(String userName) {
        // The user name goes under the key "userId", so the method name and the stored key differ,
        // and lookups by key must use "userId".
        setAttribute("userId", userName);
    }
    
    @AttributeGetter
    public String getUserName() {
        return (String)getAttribute("userId");
    }
    
    
    @AttributeSetter
    public void setRedLightDescription(String redLightDescription) {
        // The four light descriptions use the keys redLDesc, bluLDesc, ylwLDesc and grnLDesc, and
        // each getter reads back only its own key.
        setAttribute("redLDesc", redLightDescription);
    }
    
    @AttributeGetter
    public String getRedLightDescription() {
        return (String)getAttribute("redLDesc");
    }
    
    
    @AttributeSetter
    public void setBlueLightDescription(String blueLightDescription) {
        setAttribute("bluLDesc", blueLightDescription);
    }
    
    @AttributeGetter
    public String getBlueLightDescription() {
        return (String)getAttribute("bluLDesc");
    }
    

    @AttributeSetter
    public void setYellowLightDescription(String yellowLightDescription) {
        setAttribute("ylwLDesc", yellowLightDescription);
    }
    
    @AttributeGetter
    public String getYellowLightDescription() {
        return (String)getAttribute("ylwLDesc");
    }
    

    @AttributeSetter
    public void setGreenLightDescription(String greenLightDescription) {
        setAttribute("grnLDesc", greenLightDescription);
    }
    
    @AttributeGetter
    public String getGreenLightDescription() {
        return (String)getAttribute("grnLDesc");
    }
    

    @AttributeSetter
    public void setBidderNumber(BigInteger bidderNumber) {
        // Bidder number, sale year and both lane numbers are BigInteger values, so callers wanting
        // an int must convert and guard the range themselves.
        setAttribute("bidderNum", bidderNumber);
    }
    
    @AttributeGetter
    public BigInteger getBidderNumber() {
        return (BigInteger)getAttribute("bidderNum");
    }
    

    @AttributeSetter
    public void setDealerName(String dealerName) {
        setAttribute("dealerNam", dealerName);
    }
    
    @AttributeGetter
    public String getDealerName() {
        return (String)getAttribute("dealerNam");
    }
    
    
    @AttributeSetter
    public void setDealerKey(String dealerKey) {
        setAttribute("dealerKey", dealerKey);
    }
    
    @AttributeGetter
    public String getDealerKey() {
        return (String)getAttribute("dealerKey");
    }
    

    @AttributeSetter
    public void setRepKey(String repKey) {
        setAttribute("repKey", repKey);
    }
    
    @AttributeGetter
    public String getRepKey() {
        return (String)getAttribute("repKey");
    }
    

    @AttributeSetter
    public void setAuctionId(String auctionId) {
        setAttribute("auctionId", auctionId);
    }
    
    @AttributeGetter
    public String getAuctionId() {
        return (String)getAttribute("auctionId");
    }
    

    @AttributeSetter
    public void setSaleYear(BigInteger saleYear) {
        setAttribute("saleYear", saleYear);
    }
    
    @AttributeGetter
    public BigInteger getSaleYear() {
        return (BigInteger)getAttribute("saleYear");
    }
    

    @AttributeSetter
    public void setSaleNumber(String saleNumber) {
        setAttribute("saleNo", saleNumber);
    }
    
    @AttributeGetter
    public String getSaleNumber() {
        return (String)getAttribute("saleNo");
    }
    

    @AttributeSetter
    public void setSaleDescription(String saleDescription) {
        setAttribute("saleDesc", saleDescription);
    }
    
    @AttributeGetter
    public String getSaleDescription() {
        return (String)getAttribute("saleDesc");
    }
    

    @AttributeSetter
    public void setAuctionName(String auctionName) {
        setAttribute("auctName", auctionName);
    }
    
    @AttributeGetter
    public String getAuctionName() {
        return (String)getAttribute("auctName");
    }
    

    @AttributeSetter
    public void setAuctionLocale(String auctionLocale) {
        setAttribute("auctLocale", auctionLocale);
    }
    
    @AttributeGetter
    public String getAuctionLocale() {
        return (String)getAttribute("auctLocale");
    }

    @AttributeSetter
    public void setActualLaneNumber(BigInteger actualLaneNumber) {
        // The actual lane is stored under laneNo and the virtual lane under vLaneNo, so setting
        // one leaves the other entry untouched.
        setAttribute("laneNo", actualLaneNumber);
    }
    
    @AttributeGetter
    public BigInteger getActualLaneNumber() {
        return (BigInteger)getAttribute("laneNo");
    }
    
    @AttributeSetter
    public void setVirtualLaneNumber(BigInteger virtualLaneNumber) {
        setAttribute("vLaneNo", virtualLaneNumber);
    }
    
    @AttributeGetter
    public BigInteger getVirtualLaneNumber() {
        return (BigInteger)getAttribute("vLaneNo");
    }

    @AttributeSetter
    public void setLaneDescription(String laneDescription) {
        setAttribute("laneDesc", laneDescription);
    }
    
    @AttributeGetter
    public String getLaneDescription() {
        return (String)getAttribute("laneDesc");
    }

    @AttributeSetter
    public void setHostName(String hostName) {
        // Host name and IP address use the upper-case keys HOSTNAME and IPADDR, and of these only
        // IPADDR can be removed with a clear method.
        setAttribute("HOSTNAME", hostName);
    }

    @AttributeGetter
    public String getHostName() {
        return (String)getAttribute("HOSTNAME");
    }

    @AttributeSetter
    public void setIpAddress(String ipAddress) {
        setAttribute("IPADDR", ipAddress);
    }

    @AttributeGetter
    public String getIpAddress() {
        return (String)getAttribute("IPADDR");
    }

    @AttributeSetter
    public void setOverrideUserName(String userName) {
        // The override user name has its own key, overrideUser, distinct from the userId entry
        // written by setUserName.
        setAttribute("overrideUser", userName);
    }

    @AttributeGetter
    public String getOverrideUserName() {
        return (String)getAttribute("overrideUser");
    }

    public void clearIpAddress() {
        // Goes through the base clearAttribute rather than the setter, and only IPADDR and TOKEN
        // have such clear methods in this class.
        clearAttribute("IPADDR");
    }

    public void clearToken() {
        // Same pattern for TOKEN, paired with setToken and getToken above.
        clearAttribute("TOKEN");
    }

}
