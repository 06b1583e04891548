/*
 * Holds the attributes of the VEHANNC message: an sblu number, a virtual lane, a run number, a
 * listing id, and three collections of announcements, remarks and notes. Each accessor pair reads
 * and writes one key through the inherited attribute methods. No user type may send it, because
 * isAllowedToSend refuses all of them.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;
import java.util.List;

public class VEHANNCMessage extends Message implements Cloneable {

    private static final int[] oid = {1, 12, 14, 107};

    public VEHANNCMessage() {
        super("VEHANNC");
    }

    @Override
    public boolean isAllowedToSend(String userType) {
        // False for every userType, null included.
        return false;
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    @AttributeSetter
    public void setSblu(BigInteger sblu) {
        // This key is lowercase, unlike the other keys in this class; the getter reads the same
        // lowercase string.
        this.setAttribute("sblu", sblu);
    }

    @AttributeGetter
    public BigInteger getSblu() {
        return (BigInteger) this.getAttribute("sblu");
    }

    @AttributeSetter
    public void setVirtualLaneNumber(BigInteger vLaneNum) {
        this.setAttribute("VLANENO", vLaneNum);
    }

    @AttributeGetter
    public BigInteger getVirtualLaneNumber() {
        return (BigInteger) this.getAttribute("VLANENO");
    }

    @AttributeSetter
    public void setRunNumber(String runNum) {
        this.setAttribute("RUNNO", runNum);
    }

    @AttributeGetter
    public String getRunNumber() {
        return (String) this.getAttribute("RUNNO");
    }

    @AttributeSetter
    public void setListingId(String listingId) {
        this.setAttribute("LISTINGID", listingId);
    }

    @AttributeGetter
    public String getListingId() {
        return (String) this.getAttribute("LISTINGID");
    }

    @AttributeSetter
    public void setVehicleAnnouncements(Object[] announcements) {
        // Announcements, remarks and notes each go under their own short key (ANNC, REM, NOTE).
        // The setter passes the given array to setAttribute, and the getter returns the value held
        // under that key, cast to List<String>.
        this.setAttribute("ANNC", announcements);
    }

    @AttributeGetter
    public List<String> getVehicleAnnouncements() {
        return (List<String>) this.getAttribute("ANNC");
    }

    @AttributeSetter
    public void setVehicleRemarks(Object[] remarks) {
        this.setAttribute("REM", remarks);
    }

    @AttributeGetter
    public List<String> getVehicleRemarks() {
        return (List<String>) this.getAttribute("REM");
    }

    @AttributeSetter
    public void setVehicleNotes(Object[] notes) {
        this.setAttribute("NOTE", notes);
    }

    @AttributeGetter
    public List<String> getVehicleNotes() {
        return (List<String>) this.getAttribute("NOTE");
    }
}
