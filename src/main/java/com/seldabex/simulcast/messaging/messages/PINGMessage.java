package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.xpertss.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

/**
 * The PINGMessage carries a timestamp and, optionally, an
 * average latency.
 *
 */
public class PINGMessage extends Message implements Cloneable {

    // This is a DMS message.
    private static final int[] oid = new int[] {1, 12, 13, 6};
    
    /** 
     * Create a new Message instance using the given type
     * or message key to identify this message.
     *
     * It is used to lookup message handlers in the
     * MessageHandlerManager.
     */
    public PINGMessage() {
        super("PING");
    }

   /** 
     * Create a new Message with a timestamp.
     */
    public PINGMessage(long timestamp) {
        super("PING");
        // Same as the no-argument constructor, plus a timestamp already set.
        setTimestamp(timestamp);
    }
    
    /** 
     * Create a new Message with a timestamp and an average latency.
     */
    public PINGMessage(long timestamp, long avgLatency) {
        super("PING");
        // avgLatency stays unset unless this constructor or setAvgLatency is used.
        setTimestamp(timestamp);
        setAvgLatency(avgLatency);
    }

    
    @Override
    public boolean isAllowedToSend(String userType) {
        // Any user type may send a ping, null included.
        return true;
    }

    /**
     * Return the DMS specific ASN1ObjectIdentifier for this
     * message.  This value is used to identifying the message binary
     * and should never change.
     *
     * @return the message ASN1ObjectIdentifier.
     */
    public ASN1ObjectIdentifier getOID() {
        return new ASN1ObjectIdentifier(oid);
    }

    /**
     * Stores above mentioned information as key/value pairs
     */
    @AttributeSetter
    public void setTimestamp(long timestamp) {
        // The long is wrapped as BigInteger, so the getter must cast to BigInteger rather than
        // Long.
        setAttribute("TIMESTAMP", BigInteger.valueOf(timestamp));
    }
    
    @AttributeGetter
    public long getTimestamp() {
        BigInteger value = (BigInteger)getAttribute("TIMESTAMP");
        // An unset timestamp reads as 0. A value wider than 64 bits keeps only its low-order 64
        // bits.
        return value != null ? value.longValue() : 0L;
    }

    
    /**
     * The average latency is the time it took for a 
     * message to return. (i.e. endTime - startTime)
     */
    @AttributeSetter
    public void setAvgLatency(long avgLatency) {
        setAttribute("avgLatency", BigInteger.valueOf(avgLatency));
    }
    
    /**
     * The average latency is the time it took for a 
     * message to return. (i.e. endTime - startTime)
     * Returns 0 when it is not set.
     */
    @AttributeGetter
    public long getAvgLatency() {
        BigInteger value = (BigInteger)getAttribute("avgLatency");
        // An unset latency also reads as 0, so 0 cannot be told apart from absent.
        return value != null ? value.longValue() : 0L;
    }

}
