/*
 * Holds one proxy bid: the amount, the bidder, dealer and rep who placed it, the run it targets,
 * and contact and source details, with a getter and setter for most fields. Identity is narrower
 * than the data, because equals and hashCode use only the run key, rep number and dealer number,
 * so two objects with different amounts or ids still match. The name getters turn null into an
 * empty string, and getBidString formats the amount for a locale. A new object has id 0 until one
 * is assigned.
 */
package com.seldabex.simulcast.core;

import com.google.common.base.Objects;
import com.seldabex.simulcast.core.domain.impl.property.DealerNumber;
import com.seldabex.simulcast.core.domain.impl.property.RepNumber;
import com.seldabex.simulcast.utilities.Strings;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Class to hold a single proxy bid.
 *
 */
public class ProxyBid implements Serializable {


    /**
     * Fixed, so compatible changes to the class keep the same stream identifier; serializing also
     * writes the non-transient reference fields such as the entry and vehicle group, which must
     * then be serializable as well.
     */
    private static final long serialVersionUID = 7725934134513810274L;
    /**
     * unique proxy bid id
     */
    private long id;
    /**
     * The actual bid amount
     */
    private int bid;
    /**
     * The bidder number
     */
    private long bidderNumber;
    /**
     * The Actual lane number
     */
    private int aLaneNbr;
    /**
     * The run key of this proxy bid
     */
    private RunKey runKey;
    /**
     * Link to the entry for this proxy bid, may be null
     */
    private RunEntry entry;
    /**
     * The user Id that submitted the proxy bid
     */
    private String userId;
    /**
     * The dealer number
     */
    private DealerNumber dlrNumber;
    /**
     * The dealer rep number
     */
    private RepNumber repNumber;
    /**
     * The parent vehicle group of this proxy bid, may be null
     */
    private VehicleGroup vehicleGroup;
    private boolean proxyMatchedBySblu;
    /**
     * The three name fields may be null; their getters return an empty string instead, while
     * toString prints the raw value.
     */
    private String firstName;
    private String lastName;
    private String accountName;
    private boolean changed;
    private int sellerNumber;
    private String contactGuid;
    private String sourceType;
    private String ipAddress;

    /**
     * Builds a one-line debug string. When runKey is set it also reads the sale date, auction id,
     * dealer number and rep number, so all of those must be non-null at that point. When entry is
     * set, its run number must be non-null too.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(" PK [id] ").append(id);
        if (null != runKey) {
            sb.append(" UK [sale_date] ");
            sb.append(runKey.getSaleDate().toString());
            sb.append(" UK [auction_id] ");
            sb.append(runKey.getAuctionId().toString());
            sb.append(" UK [sblu] ");
            sb.append(runKey.getSBlu());
            sb.append(" UK [dlrNumber] ");
            sb.append(dlrNumber.toString());
            sb.append(" UK [repNumber] ");
            sb.append(repNumber.toString());
        }
        sb.append("    [bid] ");
        sb.append(bid);
        sb.append("    [bidderNumber] ");
        sb.append(bidderNumber);
        sb.append("    [aLaneNbr] ");
        sb.append(aLaneNbr);
        if (null != entry) {
            sb.append("    [vLaneNbr] ");
            sb.append(entry.getVirtualLaneNumber());
            sb.append("    [RunNbr] ");
            sb.append(entry.getRunNumber().getKey());
            sb.append("    [entry] ");
            sb.append(entry.toString());
        }
        sb.append("    [userId] ");
        sb.append(userId);
        sb.append("    [proxyMatchedBySblu] ");
        sb.append(proxyMatchedBySblu);
        sb.append("    [firstName] ");
        sb.append(firstName);
        sb.append("    [lastName] ");
        sb.append(lastName);
        sb.append("    [accountName] ");
        sb.append(accountName);
        sb.append("    [changed] ");
        sb.append(changed);
        sb.append("    [sellerNumber] ");
        sb.append(sellerNumber);
        sb.append("    [contactGuid] ");
        sb.append(contactGuid);
        sb.append("    [sourceType] ");
        sb.append(sourceType);
        sb.append("    [ipAddress] ");
        sb.append(ipAddress);
        return sb.toString();
    }

    public boolean isProxyMatchedBySblu() {
        return proxyMatchedBySblu;
    }

    public void setProxyMatchedBySblu(boolean proxyMatchedBySblu) {
        this.proxyMatchedBySblu = proxyMatchedBySblu;
    }

    public ProxyBid() {
        // Delegates with id 0; ProxyUpdates.add treats an id of zero or less as a record to
        // insert.
        this(0);
    }

    public ProxyBid(long id) {
        this.id = id;
    }

    /**
     * Takes a boxed Long that is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public RunKey getRunKey() {
        return this.runKey;
    }

    public void setRunKey(RunKey runKey) {
        this.runKey = runKey;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getBid()  {
        return bid;
    }

    public String getBidString(Locale locale) {
        // A zero amount renders as an empty string rather than a formatted 0.
        if (bid == 0)
            return "";
        // A fresh instance per call keeps the NumberFormat, which is not thread-safe, unshared.
        // With no fraction digits, 12500 in Locale.US formats as 12,500, and the grouping
        // separator follows the locale.
        final NumberFormat fmt = NumberFormat.getInstance(locale);
        fmt.setMaximumFractionDigits(0);
        fmt.setMinimumFractionDigits(0);
        fmt.setParseIntegerOnly(true);
        return Strings.replaceNonBreakingSpace(fmt.format(getBid()));
    }

    public long getBidderNumber() {
        return bidderNumber;
    }

    public void setBidderNumber(long bidderNumber) {
        this.bidderNumber = bidderNumber;
    }

    public DealerNumber getDealerNumber() {
        return dlrNumber;
    }

    public void setDealerNumber(DealerNumber aNumber) {
        this.dlrNumber = aNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String aUserId) {
        userId = aUserId;
    }

    public RepNumber getRepNumber() {
        return repNumber;
    }

    public void setRepNumber(RepNumber aNumber) {
        repNumber = aNumber;
    }

    public void setSourceType(String aSourceType) { sourceType = aSourceType; }

    public String getSourceType() {
        return sourceType;
    }

    public void setIPAddress(String aIPAddress) { ipAddress = aIPAddress; }

    public String getIPAddress() {
        return ipAddress;
    }

    public void setActualLane(int aLaneNbr) {
        this.aLaneNbr = aLaneNbr;
    }

    public int getActualLane() {
        return aLaneNbr;
    }

    public RunEntry getRunEntry() {
        return entry;
    }

    public void setRunEntry(RunEntry entry) {
        this.entry = entry;
    }

    public VehicleGroup getVehicleGroup() {
        return vehicleGroup;
    }

    public void setVehicleGroup(VehicleGroup vehicleGroup) {
        this.vehicleGroup = vehicleGroup;
    }

    @Override
    public boolean equals(Object o) {
        // Equality covers only the run key, rep number and dealer number, each compared
        // null-safely. The bid amount, id and bidder number are ignored, so a changed amount for
        // the same run, dealer and rep still counts as equal.
        if (o instanceof ProxyBid) {
            ProxyBid peerProxyBid = (ProxyBid) o;
            return Objects.equal(this.runKey, peerProxyBid.runKey) &&
                    Objects.equal(this.repNumber, peerProxyBid.repNumber) &&
                    Objects.equal(this.dlrNumber, peerProxyBid.dlrNumber);
        }
        return false;
    }

    public int hashCode() {
        // Combines the same three fields as equals by XOR but dereferences them directly, so all
        // three must be non-null before the object is hashed, for example when it is placed in a
        // hash-based set.
        return this.runKey.hashCode() ^ this.repNumber.hashCode() ^ dlrNumber.hashCode();
    }

    public String getLastName() {
        // Returns an empty string for null, so callers can concatenate or compare without a null
        // check.
        if (lastName == null)
            return "";
        return lastName;
    }

    public void setLastName(String aLastName) {
        lastName = aLastName;
    }

    public String getAccountName() {
        if (accountName == null)
            return "";
        return accountName;
    }

    public void setAccountName(String aAccountName) {
        accountName = aAccountName;
    }

    public String getFirstName() {
        if (firstName == null)
            return "";
        return firstName;
    }

    public void setFirstName(String aFirstName) {
        firstName = aFirstName;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setSellerNumber(int sellerNumber) { this.sellerNumber = sellerNumber; }

    public int getSellerNumber() {
        return sellerNumber;
    }

    public void setContactGuid(String guid) { this.contactGuid = guid; }

    public String getContactGuid() {
        return contactGuid;
    }

}
