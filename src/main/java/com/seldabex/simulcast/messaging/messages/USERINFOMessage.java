/*
 * Carries client connection details under the key USERINFO: user agent, connection type, host
 * name, app type and a connection count. The key strings are public constants, so other code can
 * address the same attributes. The count is converted between int and BigInteger at its accessors,
 * while the other fields are plain Strings. Any user type may send it.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

public class USERINFOMessage extends Message implements Cloneable {

    private static final int[] oid = {1, 12, 14, 50};

    /**
     * Public so that code outside this class can read or write these attributes by the same keys
     * the accessors use.
     */
    public static final String USER_AGENT = "USERAGENT";
    public static final String CONNECTION_TYPE = "CONNECTIONTYPE";
    public static final String HOST_NAME = "HOSTNAME";
    public static final String CONNECTION_COUNT = "CONNECTCOUNT";
    public static final String MESSAGE_KEY = "USERINFO";
    public static final String APP_TYPE = "APPTYPE";

    public USERINFOMessage() {
        super(MESSAGE_KEY);
    }

    @Override
    public boolean isAllowedToSend(String userType) {
        // True for every userType, null included.
        return true;
    }

    @Override
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    @AttributeSetter
    public void setConnectCount(int connectCount) {
        // The int is widened to a BigInteger on the way in, so it is held in the same numeric type
        // the other messages here use for numbers.
        this.setAttribute(CONNECTION_COUNT, BigInteger.valueOf(connectCount));
    }

    @AttributeGetter
    public int getConnectCount() {
        BigInteger val = (BigInteger) this.getAttribute(CONNECTION_COUNT);
        // A null attribute reads as 0, so an unset count and a real zero look the same to callers.
        // If a BigInteger outside int range was stored under this key by other code, intValue
        // keeps only its low 32 bits. Example: setConnectCount(3) stores BigInteger 3, and this
        // returns 3.
        return val != null ? val.intValue() : 0;
    }

    @AttributeSetter
    public void setHostName(String hostName) {
        this.setAttribute(HOST_NAME, hostName);
    }

    @AttributeGetter
    public String getHostName() {
        return (String) this.getAttribute(HOST_NAME);
    }

    @AttributeSetter
    public void setConnectionType(String connectionType) {
        this.setAttribute(CONNECTION_TYPE, connectionType);
    }

    @AttributeGetter
    public String getConnectionType() {
        return (String) this.getAttribute(CONNECTION_TYPE);
    }

    @AttributeSetter
    public void setUserAgent(String userAgent) {
        this.setAttribute(USER_AGENT, userAgent);
    }

    @AttributeGetter
    public String getUserAgent() {
        return (String) this.getAttribute(USER_AGENT);
    }

    @AttributeSetter
    public void setAppType(String appType) {
        this.setAttribute(APP_TYPE, appType);
    }

    @AttributeGetter
    public String getAppType() {
        return (String) this.getAttribute(APP_TYPE);
    }

}
