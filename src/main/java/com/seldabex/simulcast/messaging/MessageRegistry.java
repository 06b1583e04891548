package com.seldabex.simulcast.messaging;

import com.xpertss.asn1.ASN1ObjectIdentifier;
import com.xpertss.asn1.ASN1Type;
import com.xpertss.asn1.OIDRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Base class for OIDRegistries used by the auction framework. This
 * provides most of the plumbing required for the OIDRegistry
 * implementation. Applications simply need to create a resource file
 * mapping OIDs to classes, and pass it to this base classes method.
 *
 * @see OIDRegistry
 */
public abstract class MessageRegistry extends OIDRegistry {

    private Map<ASN1ObjectIdentifier, Class<?>> reg;

    public MessageRegistry() {
        // Chained to the global registry, and the local table starts empty.
        super(getGlobalOIDRegistry());
        reg = new HashMap<ASN1ObjectIdentifier, Class<?>>();
    }

    /**
     * @see OIDRegistry
     */
    protected ASN1Type getLocalASN1Type(ASN1ObjectIdentifier oid) {
        // An unknown OID gives a null class, and the resulting exception is swallowed. A class
        // that is not an ASN1Type or lacks a public no-arg constructor also yields null.
        Class<?> cls = reg.get(oid);
        try {
            return (ASN1Type) cls.newInstance();
        } catch(Exception e) { }
        return null;
    }

    /**
     * Init the local OID to class mapping table from an resource file.
     * This should be called with the resource location of the properties
     * file containing the OIDs and the class names in the following format:
     *
     * <pre>
     * PROP=CLASSNAME
     * </pre>
     *
     * @param oidResource the name of the resource file containing the properties
     * mapping OIDs to class names.
     */
    protected void initLocalVars(String oidResource) {
        try {
            Properties props = new Properties();
            // A missing resource makes the stream null and load fails. The error is only printed,
            // which leaves the table empty. A path without a leading slash resolves against the
            // subclass's package.
            props.load(this.getClass().getResourceAsStream(oidResource));
            for(Map.Entry<Object, Object> entry : props.entrySet()) {
                ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier((String) entry.getKey());
                // A repeated OID replaces the earlier class. One bad entry stops the loop, leaving
                // only the entries already read.
                reg.put(oid, Class.forName((String) entry.getValue()));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
