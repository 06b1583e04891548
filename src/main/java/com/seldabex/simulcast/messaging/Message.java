package com.seldabex.simulcast.messaging;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.seldabex.simulcast.messaging.address.Address;
import com.seldabex.simulcast.messaging.address.AddressInfo;
import com.seldabex.simulcast.messaging.json.JsonMessageDeserializer;
import com.seldabex.simulcast.messaging.json.JsonMessageSerializer;
import com.seldabex.util.generics.GenericsUtils;
import com.xpertss.asn1.ASN1BitString;
import com.xpertss.asn1.ASN1Boolean;
import com.xpertss.asn1.ASN1Integer;
import com.xpertss.asn1.ASN1Null;
import com.xpertss.asn1.ASN1ObjectIdentifier;
import com.xpertss.asn1.ASN1OctetString;
import com.xpertss.asn1.ASN1Real;
import com.xpertss.asn1.ASN1RegisteredType;
import com.xpertss.asn1.ASN1Sequence;
import com.xpertss.asn1.ASN1TaggedType;
import com.xpertss.asn1.ASN1Type;
import com.xpertss.asn1.ASN1UTCTime;
import com.xpertss.asn1.ASN1UTF8String;
import com.xpertss.asn1.ASN1UniversalString;
import com.xpertss.asn1.DEREncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements messages as defined in the ASN.1:
 * <pre>
 *   MSG-CORE DEFINITIONS IMPLICIT TAGS ::= BEGIN
 *
 *   Attribute ::= SEQUENCE {
 *      key UTF8String,
 *      value ANY DEFINED BY key
 *   }
 *
 *   Attachment ::= SEQUENCE {
 *      type OBJECT IDENTIFIER,
 *      message ANY DEFINED BY type
 *   }
 *
 *   Message ::= SEQUENCE {
 *      name UTF8String,
 *      attributes [0] IMPLICIT SEQUENCE OF Attribute OPTIONAL,
 *      target [1] IMPLICIT Address OPTIONAL,
 *      source [2] IMPLICIT Address OPTIONAL,
 *      attachments [3] IMPLICIT SEQUENCE OF Attachment OPTIONAL
 *   }
 *
 *   END
 * </pre>
 */
@JsonDeserialize(using=JsonMessageDeserializer.class)
@JsonSerialize(using=JsonMessageSerializer.class)
public abstract class Message extends ASN1Sequence implements ASN1RegisteredType {

    /**
     * Always empty. next returns null rather than throwing NoSuchElementException, and remove does
     * nothing.
     */
    private static class NullIterator implements Iterator<Message> {
        public void remove() {}
        public boolean hasNext() { return false; }
        public Message next() { return null; }
    }

    /**
     * Unwraps each Attachment to its Message. next yields null for an attachment whose content is
     * not a Message, and remove does nothing.
     */
    private static class MessageIterator implements Iterator<Message> {
        private final Iterator<Attachment> it;

        private MessageIterator(Iterator<Attachment> it) {
            this.it = it;
        }

        public boolean hasNext() { return this.it.hasNext(); }

        public Message next() {
            Attachment attach = it.next();
            return attach.getMessage();
        }

        public void remove() {}
    }

    /**
     * Creates an empty message.
     */
    public Message() {
        // The add order fixes the indices used by get below: 0 name, 1 attributes, 2 target, 3
        // source, 4 attachments. Each tagged index is one above its ASN.1 tag number.
        add(new ASN1UTF8String());
        add(new ASN1TaggedType(0, new Attributes(), false, false)); // attributes
        add(new ASN1TaggedType(1, new AddressInfo(), true, true)); // target
        add(new ASN1TaggedType(2, new AddressInfo(), true, true)); // source
        add(new ASN1TaggedType(3, new Attachments(), true, true)); // included messages
    }

    /**
     * Creates an empty message with the supplied name.
     *
     * @param name The message type name.
     */
    public Message(String name) {
        // Same layout as the no-argument constructor, and the get(n) indices depend on it.
        add(new ASN1UTF8String(name));
        add(new ASN1TaggedType(0, new Attributes(), false, false)); // attributes
        add(new ASN1TaggedType(1, new AddressInfo(), true, true)); // target
        add(new ASN1TaggedType(2, new AddressInfo(), true, true)); // source
        add(new ASN1TaggedType(3, new Attachments(), true, true)); // included messages
    }

    /**
     * Returns the message name.
     * @see Message#isFormat
     */
    public final String getName() {
        return ((ASN1UTF8String)get(0)).getString();
    }

    /**
     * Returns true if the specified name matches the message name.
     *
     * @param name The message format name.
     * @return true if the supplied name matches.
     */
    public boolean isFormat(String name) {
        return getName().equals(name);
    }

    /**
     * Returns the object ID for this message type. The object identifier is
     * written ahead of the message when encoding.
     */
    public abstract ASN1ObjectIdentifier getOID();

    /**
     * Returns true if this message is allowed to be sent to the target
     * identified by the address type.
     *
     * @param type The address type.
     */
    public abstract boolean isAllowedToSend(String type);

    /**
     * Sets the message destination. A null address clears it.
     */
    public void setTarget(Address addr) {
        // Index 2 holds the [1] target field.
        setAddress(addr, 2);
    }

    /**
     * Returns the message destination, or null if none is set.
     * @see #getSource
     */
    public Address getTarget() {
        return getAddress(2);
    }

    /**
     * Sets the address of the sender. A null address clears it.
     */
    public void setSource(Address addr) {
        // Index 3 holds the [2] source field.
        setAddress(addr, 3);
    }

    /**
     * Returns the address of the sender, or null if none is set.
     *
     * @see #getTarget
     */
    public Address getSource() {
        return getAddress(3);
    }

    /**
     * Sets the message sequence number. This value is used to uniquely identify
     * a message for responses.
     *
     * @param seq The 64 bit sequence number.
     */
    public void setSequence(long seq) {
        // Stored under "SEQ". toAsn turns the BigInteger into an ASN1Integer through longValue.
        setAttribute("SEQ", BigInteger.valueOf(seq));
    }

    /**
     * Returns the message sequence number.
     */
    public long getSequence() {
        // A missing sequence reads as 0, so 0 cannot be told apart from unset. The cast expects
        // the stored value to come back as a BigInteger.
        BigInteger val = (BigInteger)getAttribute("SEQ");
        return val != null ? val.longValue() : 0L;
    }

    /**
     * Removes the named value.
     */
    public void clearAttribute(String key) {
        Attributes atts = getAttributes();
        atts.clearAttribute(key);
    }

    /**
     * Maps a value to a name. Each value can be uniquely associated to a single
     * name inside the message. A null key is ignored; a null value is stored
     * as an ASN.1 NULL.
     *
     * @param key Specifies the attribute name.
     * @param value Specifies the attribute value.
     * @exception IllegalArgumentException The object must be a string, number,
     * boolean, date, byte or boolean array, object array, or null.
     */
    @JsonAnySetter
    public void setAttribute(String key, Object value) {
        if (key == null)
            return;

        // This resolves to the private ASN1Type overload because toAsn returns the more specific
        // type. A null value is stored as ASN.1 NULL and not removed; use clearAttribute to remove
        // it.
        setAttribute(key, toAsn(value));
    }

    /**
     * Returns the message attribute with the specified name.
     * @param key The attribute name.
     */
    public Object getAttribute(String key) {
        // Returns null both for a missing key and for an attribute whose value is null.
        Attribute attr = getAttributes().getAttribute(key);
        return attr != null ? attr.getValue() : null;
    }

    /**
     * Convenience method to return a named boolean value.
     *
     * @param name The attribute name.
     * @param def Returned if the value does not exist.
     */
    public boolean getBooleanAttribute(String name, boolean def) {
        Object b = getAttribute(name);
        // Any non-Boolean value, including the string "true", yields def.
        return b instanceof Boolean ? (Boolean)b : def;
    }

    /**
     * Returns all of the attributes.
     */
    @JsonAnyGetter
    public Attributes getAttributes() {
        // Index 1 is the [0] attributes field.
        ASN1TaggedType type = (ASN1TaggedType)get(1);
        return (Attributes)type.getInnerType();
    }

    /**
     * Adds the specified message to the included messages list. This method
     * does not affect the sender or receiver.
     *
     * @param msg The message being embedded.
     */
    public void addAttachment(Message msg) {

        // ignore null messages
        if (msg == null)
            return;

        // Clearing the optional flag puts the attachments field into the encoding, and
        // hasAttachments reports this flag.
        ASN1TaggedType type = (ASN1TaggedType)get(4);
        Attachments att = (Attachments)type.getInnerType();
        att.add(new Attachment(msg));
        type.setOptional(false);
    }

    /**
     * Returns the included messages.
     */
    public Iterator<Message> getAttachments() {
        // Returns an empty iterator while the attachments field is marked optional.
        if (hasAttachments()) {
            ASN1TaggedType type = (ASN1TaggedType)get(4);
            Attachments att = (Attachments)type.getInnerType();
            Iterator iterator = att.iterator();
            return new MessageIterator(iterator);
        }
        return Collections.<Message>emptyList().iterator();
    }

    /**
     * Returns the specified message.
     */
    public Message getAttachment(int idx) {
        // There is no hasAttachments check, and idx goes straight to the set. Returns null for an
        // attachment that does not hold a Message.
        ASN1TaggedType type = (ASN1TaggedType)get(4);
        Attachments att = (Attachments)type.getInnerType();
        Attachment attach = (Attachment)att.get(idx);
        return attach.getMessage();
    }

    /**
     * Removes all included messages.
     */
    public void removeAttachments() {
        ASN1TaggedType type = (ASN1TaggedType)get(4);
        Attachments att = (Attachments)type.getInnerType();
        // Empties the set but leaves the optional flag cleared, so hasAttachments stays true with
        // a count of 0.
        att.clear();
    }

    /**
     * Removes an included message.
     */
    public Message removeAttachment(int idx ) {
        ASN1TaggedType type = (ASN1TaggedType)get(4);
        Attachments att = (Attachments)type.getInnerType();
        // Returns the removed attachment's message, or null if its content is not a Message.
        Attachment attach = (Attachment)att.remove(idx);
        return attach.getMessage();
    }

    /**
     * Return true if there are included messages.
     */
    public boolean hasAttachments() {
        ASN1TaggedType type = (ASN1TaggedType)get(4);
        // Answers from the optional flag set by addAttachment, not from the element count.
        return !type.isOptional();
    }

    /**
     * Returns the number of included messages. To iterate through the
     * messages see the <code>getAttachments</code> method.
     */
    public int getAttachmentCount() {
        if (hasAttachments()) {
            ASN1TaggedType type = (ASN1TaggedType)get(4);
            Attachments att = (Attachments)type.getInnerType();
            return att.size();
        }
        return 0;
    }

    /**
     * Encodes this message onto the specified output stream using DER
     * encoding. The object identifier is written first, followed by the
     * message itself.
     *
     * @param out The output stream.
     */
    public void encode(OutputStream out) throws IOException {
        DEREncoder enc = new DEREncoder(out);
        // The OID goes out as its own DER object ahead of the message, so a reader gets the
        // identifier before the message body.
        enc.writeObjectIdentifier(getOID());
        enc.writeType(this);
        enc.flush();
    }

    public Map<String, Object> toMap() {
        return toMap(false);
    }

    public Map<String, Object> toMapWithNulls() {
        return toMap(true);
    }

    /**
     * Builds a plain map of name, attributes and attachments, recursing into attachments; target
     * and source are left out. When forceWhenNull is false, attributes with a null value are
     * omitted.
     */
    protected Map<String, Object> toMap(boolean forceWhenNull) {
                                              
        HashMap<String, Object> map = Maps.newHashMap();
        HashMap<String, Object> attr_map = Maps.newHashMap();
        List<Map<String, Object>> attachments = Lists.newArrayList();
        
        map.put("attachments", attachments);
        map.put("name", getName());
        map.put("attributes", attr_map);

        Iterator<Attribute> it = getAttributes().iterator();
        while (it.hasNext()) {
            Attribute attr = it.next();
            Object obj = attr.getValue();
            if (!forceWhenNull && obj == null) {
                continue;
            }
            attr_map.put(attr.getKey(), attr.getValue());
        }

        Iterator<Message> it1 = getAttachments();
        while (it1.hasNext()) {
            Message attachment = it1.next();
            attachments.add(attachment.toMap(forceWhenNull));
        }

        return map;
    }

    /**
     * Returns this class's information formatted in a String. This method is
     * only intended to be used for troubleshooting purposes. Attachments are
     * only reported by count.
     */
    public String toString() {
        StringBuilder buf = new StringBuilder();
        for (Iterator<Attribute> it = (Iterator) GenericsUtils.uncheckedCast(getAttributes().iterator()); it.hasNext();) {
            Attribute attr = it.next();
            if (buf.length() != 0)
                buf.append(", ");

            Object obj = attr.getValue();
            if (obj != null) {
                // Arrays print as a placeholder because their default toString shows only a type
                // and a hash.
                if (!obj.getClass().isArray())
                    buf.append(attr.getKey()).append("=").append(obj);
                else
                    buf.append(attr.getKey()).append("=").append("<arraydata>");
            } else {
                buf.append(attr.getKey()).append("=").append("null");
            }
        }

        String name = getName();
        if (name == null)
            name = "<UNKNOWN:"+getClass().getName()+">";

        StringBuilder local = new StringBuilder(name);
        local.append(" [src=").append(getSource());
        local.append(", target=").append(getTarget());
        local.append(", attachments=").append(getAttachmentCount());
        local.append("]");
        
        return local.toString() + " {" + buf.toString() + "}";
    }

    public boolean equals(Object other) {
        
        if (other == this)
            return true;

        if (other == null)
            return false;

        // Requires an exact class match, so a subclass never equals its parent type.
        if (other.getClass() != getClass())
            return false;

        // Compares name, attributes and attachments through toMap. Differing source or target
        // addresses do not affect equality.
        return toMap().equals(((Message)other).toMap());
    }

    public int hashCode() {
        // Rebuilds the whole map on each call, nested attachments included. It matches equals
        // because both use toMap().
        return toMap().hashCode();
    }

    private void setAttribute(String key, ASN1Type value) {
        Attributes atts = getAttributes();
        atts.setAttribute(key, value);
    }

    private void setAddress(Address addr, int idx) {
        ASN1TaggedType type = (ASN1TaggedType)get(idx);
        // A non-null address unmarks the field so it is encoded. A null address marks it optional
        // again and resets it to an empty AddressInfo.
        if (addr != null) {
            type.setOptional(false);
            type.setInnerType(new AddressInfo(addr));
        } else {
            type.setOptional(true);
            type.setInnerType(new AddressInfo());
        }
    }

    private Address getAddress(int idx) {
        ASN1TaggedType type = (ASN1TaggedType)get(idx);
        // An optional field counts as unset even when an AddressInfo is present.
        if (type.isOptional())
            return null;

        AddressInfo addrInfo = (AddressInfo)type.getInnerType();
        return addrInfo != null ? addrInfo.getAddress() : null;
    }

    private ASN1Type toAsn(Object value) {
        // Strings are stored as ASN1UniversalString.
        if (value instanceof String) {
            String str = (String)value;
            return new ASN1UniversalString(str);
        }

        if (value instanceof Number) {
            Number nbr = (Number)value;

            // Decimal types become ASN.1 REAL through double, so a BigDecimal with more digits
            // than a double holds is rounded.
            if (nbr instanceof Float || nbr instanceof Double || nbr instanceof BigDecimal)
                return new ASN1Real(nbr.doubleValue());

            // Every other Number, BigInteger included, goes through longValue, so values beyond 64
            // bits are truncated; for example, 2^64 becomes 0.
            return new ASN1Integer(nbr.longValue());
        }

        if (value instanceof Boolean) {
            Boolean bool = (Boolean)value;
            return new ASN1Boolean(bool.booleanValue());
        }

        if (value instanceof Date) {
            Date d = (Date)value;
            return new ASN1UTCTime(d);
        }

        if (value instanceof byte[]) {
            byte[] data = (byte[])value;
            return new ASN1OctetString(data);
        }

        if (value instanceof boolean[]) {
            boolean[] bits = (boolean[])value;
            return new ASN1BitString(bits);
        }

        // Object arrays become a SEQUENCE, with each element converted by the same rules. A null
        // element becomes NULL and an unsupported one throws. Primitive arrays such as int[] are
        // not Object[] and fall through to the exception.
        if (value instanceof Object[]) {
            Object[] array = (Object[])value;
            ASN1Sequence seq = new ASN1Sequence(array.length);
            for (int i = 0; i<array.length; i++)
                seq.add(toAsn(array[i]));

            return seq;
        }

        // Checked last because every instanceof test above is false for null.
        if (value == null)
            return new ASN1Null();

        // Also reached when an ASN1Type is passed through the public setAttribute.
        throw new IllegalArgumentException("Invalid object type supplied");
    }
}
