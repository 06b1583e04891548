/*
 * Carries a CLIENTINFO message that describes a client. It holds actual and virtual lane numbers,
 * auction and sale identifiers, client type, token, locale, measurement unit system, currency, IP
 * address and host name in the inherited attribute store. Its send check returns false for every
 * user type. Lane numbers are BigIntegers, and a BigDecimal overload converts to that type before
 * storing, so values set through either setter read back as BigInteger.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigDecimal;
import java.math.BigInteger;

//----------------------------------------------------------------------------------------------------------------
//    CLIENTINFO
//----------------------------------------------------------------------------------------------------------------

public class CLIENTINFOMessage extends Message implements Cloneable {
    private final static int[] oid = {1, 12, 14, 27};

    public CLIENTINFOMessage() {
        super("CLIENTINFO");
    }


    /**
     * Returns false for any argument, null included.
     */
    @Override
    public boolean isAllowedToSend(String userType) {
        // not supported
        return false;
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    @AttributeSetter
    public void setActualLaneNumber(BigInteger aLaneNum) {
        setAttribute("ALANENO", aLaneNum);
    }

    /**
     * Truncates toward zero through toBigInteger, so 4.9 stores 4 and -4.9 stores -4. A null
     * argument throws NullPointerException before anything is stored. Unlike the BigInteger
     * overload, this method carries no setter annotation.
     */
    public void setActualLaneNumber(BigDecimal number) {
        setActualLaneNumber(number.toBigInteger());
    }

    @AttributeGetter
    public BigInteger getActualLaneNumber() {
        return (BigInteger) getAttribute("ALANENO");
    }

    /**
     * Named setVirtualLaneNumber and getVirtualLaneNumber here, whereas the bid and ask messages
     * use setVirtualLane and getVirtualLane for the same VLANENO key.
     */
    @AttributeSetter
    public void setVirtualLaneNumber(BigInteger vLaneNum) {
        setAttribute("VLANENO", vLaneNum);
    }

    @AttributeGetter
    public BigInteger getVirtualLaneNumber() {
        return (BigInteger) getAttribute("VLANENO");
    }


    @AttributeSetter
    public void setAuctionId(String auctionID) {
        setAttribute("AUCTID", auctionID);
    }

    @AttributeGetter
    public String getAuctionId() {
        return (String) getAttribute("AUCTID");
    }


    @AttributeSetter
    public void setSaleNumber(String saleNum) {
        setAttribute("SALENMBR", saleNum);
    }

    @AttributeGetter
    public String getSaleNumber() {
        return (String) getAttribute("SALENMBR");
    }


    @AttributeSetter
    public void setClientType(String type) {
        setAttribute("CLIENTTYPE", type);
    }

    @AttributeGetter
    public String getClientType() {
        return (String) getAttribute("CLIENTTYPE");
    }

    @AttributeSetter
    public void setSaleID(String saleID) {
        setAttribute("SALEID", saleID);
    }

    @AttributeGetter
    public String getSaleID() {
        return (String) getAttribute("SALEID");
    }

    /**
     * The token is kept as a plain String attribute like the other fields, and nothing here checks
     * or changes it.
     */
    @AttributeSetter
    public void setToken(String token) {
        setAttribute("TOKEN", token);
    }

    @AttributeGetter
    public String getToken() {
        return (String) getAttribute("TOKEN");
    }

    @AttributeSetter
    public void setLocale(String locale) {
        setAttribute("USERLOCALE", locale);
    }

    @AttributeGetter
    public String getLocale() {
        return (String) getAttribute("USERLOCALE");
    }

    /**
     * The method names keep the spelling Measurment, and the value is stored under MUSYSTEM.
     */
    @AttributeSetter
    public void setMeasurmentUnitSystem(String measurmentUnitSystem) {
        setAttribute("MUSYSTEM", measurmentUnitSystem);
    }

    @AttributeGetter
    public String getMeasurmentUnitSystem() {
        return (String) getAttribute("MUSYSTEM");
    }

    @AttributeSetter
    public void setCurrency(String currency) {
        setAttribute("CURRENCY", currency);
    }

    @AttributeGetter
    public String getCurrency() {
        return (String) getAttribute("CURRENCY");
    }

    @AttributeSetter
    public void setIpAddress(String ipAddress) {
        setAttribute("IPADDR", ipAddress);
    }

    @AttributeGetter
    public String getIpAddress() {
        return (String) getAttribute("IPADDR");
    }

    @AttributeSetter
    public void setHostName(String hostName) {
        setAttribute("HOSTNAME", hostName);
    }

    @AttributeGetter
    public String getHostName() {
        return (String) getAttribute("HOSTNAME");
    }

}
