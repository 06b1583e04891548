/*
 * Keeps an ASN.1 set of Attribute entries alongside a concurrent map from key to the same
 * Attribute objects, so lookups avoid scanning the set. Adds and removals update both structures,
 * and decode and copy rebuild the map from the set's elements afterwards. Null keys are ignored by
 * clear and set and yield null from getAttribute.
 */
package com.seldabex.simulcast.messaging;

import com.xpertss.asn1.ASN1SetOf;
import com.xpertss.asn1.ASN1Type;
import com.xpertss.asn1.Decoder;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Attributes extends ASN1SetOf {

    private Map<String, Attribute> atts = new ConcurrentHashMap<String, Attribute>();

    public Attributes() {
        super(0);
    }

    public void clearAttribute(String key) {
        if (key == null)
            return;

        Attribute attr = atts.remove(key);
        if (attr != null)
            remove(attr);
    }

    public void setAttribute(String key, ASN1Type value) {
        if (key == null || value == null)
            return;

        // An existing key keeps its Attribute object and only its value is replaced, so setting a
        // key twice leaves one entry.
        Attribute attr = getAttribute(key);
        if (attr != null) {
            attr.setValue(value);
        } else {
            attr = new Attribute(key, value);
            atts.put(key, attr);
            add(attr);
        }
    }

    public Attribute getAttribute(String key) {
        if (key == null)
            return null;
        return atts.get(key);
    }

    public boolean containsAttribute(String key) {
        return atts.containsKey(key);
    }

    public Map<String, Object> getAttributeMap() {
        Map<String, Object> nMap = new HashMap<String, Object>();
        for (Attribute entry:atts.values()) {
            nMap.put(entry.getKey(), entry.getValue());
        }

        // Values come from each Attribute's getValue, and the result is a new read-only map that
        // later changes do not touch.
        return Collections.unmodifiableMap(nMap);
    }

    public Class<?> getElementType() {
        return Attribute.class;
    }

    public ASN1Type newElement() {
        Attribute attribute = new Attribute();
        add(attribute);
        return attribute;
    }

    public void decode(Decoder dec) throws IOException {
        super.decode(dec);
        for (Iterator<Attribute> it=iterator(); it.hasNext();) {
            Attribute attr = it.next();
            // If the decoded input repeats a key, the map keeps the last one iterated.
            this.atts.put(attr.getKey(), attr);
        }
    }

    public ASN1Type copy() {
        Attributes attributes = (Attributes) super.copy();
        // The clone gets its own map, filled from its own elements, so its lookups return the
        // copied Attribute objects rather than this instance's.
        attributes.atts = new ConcurrentHashMap<String, Attribute>();

        for (Iterator<?> it=attributes.iterator(); it.hasNext();) {
            Attribute attr = (Attribute)it.next();
            attributes.atts.put(attr.getKey(), attr);
        }

        return attributes;
    }
}
