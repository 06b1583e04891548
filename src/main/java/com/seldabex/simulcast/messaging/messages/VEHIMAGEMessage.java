/*
 * Holds the image and media details of the VEHIMAGE message: an image type, large, large-internal
 * and medium image URLs, a lane and run number, a slideshow flag, a set of MMV media Strings, an
 * angle and a content provider. Each accessor pair stores one keyed attribute through the
 * inherited methods. The lane is a BigInteger and everything else is a String. The slideshow flag
 * can be written by two setters and read either raw, by getSlideShow, or as a boolean, by
 * isSlideShow. No user type may send it.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

public class VEHIMAGEMessage extends Message implements Cloneable {

    private static final int[] oid = {1, 12, 14, 37};

    public VEHIMAGEMessage() {
        super("VEHIMAGE");
    }

    @Override
    public boolean isAllowedToSend(String userType) {
        // False for every userType, null included, so this message is refused for any sender type.
        return false;
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    @AttributeSetter
    public void setImageType(String imgType) {
        // Free-form String; this class does not restrict which image types are allowed.
        this.setAttribute("IMAGETYPE", imgType);
    }

    @AttributeGetter
    public String getImageType() {
        return (String) this.getAttribute("IMAGETYPE");
    }

    @AttributeSetter
    public void setLargeImageUrl(String imgUrl) {
        this.setAttribute("IMAGEURLLARGE", imgUrl);
    }

    @AttributeGetter
    public String getLargeImageUrl() {
        return (String) this.getAttribute("IMAGEURLLARGE");
    }

    @AttributeSetter
    public void setLargeImageInternalUrl(String imgUrl) {
        // Kept under a separate key from IMAGEURLLARGE, so the large URL and its internal
        // counterpart can differ and are read back independently.
        this.setAttribute("IMAGEURLLARGEINTERNAL", imgUrl);
    }

    @AttributeGetter
    public String getLargeImageInternalUrl() {
        return (String) this.getAttribute("IMAGEURLLARGEINTERNAL");
    }

    @AttributeSetter
    public void setMediumImageUrl(String imgUrl) {
        this.setAttribute("IMAGEURLMEDIUM", imgUrl);
    }

    @AttributeGetter
    public String getMediumImageUrl() {
        return (String) this.getAttribute("IMAGEURLMEDIUM");
    }

    @AttributeSetter
    public void setVirtualLane(BigInteger vLaneNum) {
        this.setAttribute("VLANENO", vLaneNum);
    }

    @AttributeGetter
    public BigInteger getVirtualLane() {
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

    /**
     * Stores the slideshow flag ("Y" marks a slideshow).
     */
    public void setIsSlideShow(String slideShow) {
        this.setAttribute("SLIDESHOW", slideShow);
    }

    /**
     * Delegates to setIsSlideShow, so both setter names write the same SLIDESHOW attribute. Any
     * change to how the flag is stored need only be made there.
     */
    @AttributeSetter
    public void setSlideShow(String slideShow) {
        setIsSlideShow(slideShow);
    }

    @AttributeGetter
    public String getSlideShow() {
        // Returns the flag exactly as stored, such as "y" or "N", or null; callers that need a
        // boolean should use isSlideShow.
        return (String) this.getAttribute("SLIDESHOW");
    }

    @AttributeSetter
    public void setMmvAudio(String mmvAudio) {
        // The MMV accessors that follow each map one String to its own MMV-prefixed key, and no
        // value is parsed or checked here.
        this.setAttribute("MMVAUDIO", mmvAudio);
    }

    @AttributeGetter
    public String getMmvAudio() {
        return (String) this.getAttribute("MMVAUDIO");
    }

    @AttributeSetter
    public void setMmvLowRes(String mmvLowRes) {
        this.setAttribute("MMVLOWRES", mmvLowRes);
    }

    @AttributeGetter
    public String getMmvLowRes() {
        return (String) this.getAttribute("MMVLOWRES");
    }

    @AttributeSetter
    public void setMmvHighRes(String mmvHighRes) {
        this.setAttribute("MMVHIGHRES", mmvHighRes);
    }

    @AttributeGetter
    public String getMmvHighRes() {
        return (String) this.getAttribute("MMVHIGHRES");
    }

    @AttributeSetter
    public void setMmvFyusionId(String mmvFyusionId) {
        this.setAttribute("MMVFYUSIONID", mmvFyusionId);
    }

    @AttributeGetter
    public String getMmvFyusionId() {
        return (String) this.getAttribute("MMVFYUSIONID");
    }

    @AttributeSetter
    public void setMmv360(String mmv360) {
        this.setAttribute("MMV360", mmv360);
    }

    @AttributeGetter
    public String getMmv360() {
        return (String) this.getAttribute("MMV360");
    }

    @AttributeSetter
    public void setMmvThumbnail(String mmvThumbnail) {
        this.setAttribute("MMVTHUMBNAIL", mmvThumbnail);
    }

    @AttributeGetter
    public String getMmvThumbnail() {
        return (String) this.getAttribute("MMVTHUMBNAIL");
    }

    @AttributeSetter
    public void setMmvVideo(String mmvVideo) {
        this.setAttribute("MMVVIDEO", mmvVideo);
    }

    @AttributeGetter
    public String getMmvVideo() {
        return (String) this.getAttribute("MMVVIDEO");
    }

    @AttributeSetter
    public void setMmvDescription(String description) {
        this.setAttribute("MMVDESCRIPTION", description);
    }

    @AttributeGetter
    public String getMmvDescription() {
        return (String) this.getAttribute("MMVDESCRIPTION");
    }

    @AttributeSetter
    public void setMmvCategory(String category) {
        this.setAttribute("MMVCATEGORY", category);
    }

    @AttributeGetter
    public String getMmvCategory() {
        return (String) this.getAttribute("MMVCATEGORY");
    }

    @AttributeSetter
    public void setAngle(String angle) {
        // Angle is held as a String, not as a number, so any text value is accepted.
        this.setAttribute("ANGLE", angle);
    }

    @AttributeGetter
    public String getAngle() {
        return (String) this.getAttribute("ANGLE");
    }

    @AttributeSetter
    public void setContentProvider(String provider) {
        this.setAttribute("PROVIDER", provider);
    }

    @AttributeGetter
    public String getContentProvider() {
        return (String) this.getAttribute("PROVIDER");
    }


    /**
     * Reads the same SLIDESHOW key the setters write. Null gives false, and case is ignored, so
     * "Y" and "y" give true, while "N", "Yes" or "" give false.
     */
    public boolean isSlideShow() {
        String val = (String) this.getAttribute("SLIDESHOW");
        return val != null && val.equalsIgnoreCase("Y");
    }
}
