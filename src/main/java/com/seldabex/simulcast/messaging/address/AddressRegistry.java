package com.seldabex.simulcast.messaging.address;

import com.xpertss.asn1.ASN1ObjectIdentifier;
import com.xpertss.asn1.ASN1Type;
import com.xpertss.asn1.OIDRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The default registry of OID to Address classes. This registry loads the
 * default set of addresses from a resource file within the framework.
 * <p>
 * To load additional OID/Address mappings, a resource can be specified
 * with additional mappings that will be added to the local registry.
 *
 *
 */
public class AddressRegistry extends OIDRegistry {

    private static final String defaultOIDFile = "/META-INF/oidmaps/addresses.properties";

    private Map<ASN1ObjectIdentifier, Class<?>> reg;

    /**
     * Create a new registry containing the default mappings.
     */
    public AddressRegistry() {
        // Null means only the default mappings are loaded.
        this(null);
    }

    /**
     * Create a new address registry that loads the given additional
     * resource, if any, followed by the default mappings.
     *
     * @param name the name of additional resource listing the additional OIDs to load
     */
    public AddressRegistry(String name) {
        super(getGlobalOIDRegistry());
        reg = new HashMap<ASN1ObjectIdentifier, Class<?>>();
        // The extra resource loads first and the defaults second. A default mapping for the same
        // OID therefore replaces the extra one rather than being overridden by it.
        if(name != null) {
            initLocalVars(name);
        }
        initLocalVars(defaultOIDFile);
    }

    /**
     * Creates an instance of the class mapped to the given OID.
     *
     * @see OIDRegistry
     */
    protected ASN1Type getLocalASN1Type(ASN1ObjectIdentifier oid) {
        // An unknown OID, or a class without a public no-arg constructor, yields null.
        Class<?> cls = reg.get(oid);
        try {
            return (ASN1Type) cls.newInstance();
        } catch(Exception e) { }
        return null;
    }

    private void initLocalVars(String oidResource) {
        try {
            Properties props = new Properties();
            // A missing resource or bad entry is only printed. Loading stops at that point, and
            // entries already read stay in the table.
            props.load(this.getClass().getResourceAsStream(oidResource));
            for(Map.Entry<Object, Object> entry : props.entrySet()) {
                ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier((String) entry.getKey());
                reg.put(oid, Class.forName((String) entry.getValue()));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
