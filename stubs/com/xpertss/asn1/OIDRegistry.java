/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Maps object identifiers to new instances of their types. The global registry asks each
 * registry added to it, in the order they were added; any other registry answers itself,
 * and asks its parent when it does not know the identifier.
 */
public abstract class OIDRegistry {

    private static final List<OIDRegistry> registries = new CopyOnWriteArrayList<OIDRegistry>();

    private static final OIDRegistry global = new OIDRegistry(null) {
        protected ASN1Type getLocalASN1Type(ASN1ObjectIdentifier oid) {
            for (OIDRegistry registry : registries) {
                ASN1Type type = registry.getLocalASN1Type(oid);
                if (type != null) {
                    return type;
                }
            }
            return null;
        }
    };

    private final OIDRegistry parent;

    protected OIDRegistry(OIDRegistry parent) {
        this.parent = parent;
    }

    public static OIDRegistry getGlobalOIDRegistry() {
        return global;
    }

    public static void addOIDRegistry(OIDRegistry registry) {
        if (registry != null) {
            registries.add(registry);
        }
    }

    /**
     * @return a new instance of the type registered for the identifier, or null
     */
    public ASN1Type getASN1Type(ASN1ObjectIdentifier oid) {
        ASN1Type type = getLocalASN1Type(oid);
        if (type == null && parent != null) {
            type = parent.getASN1Type(oid);
        }
        return type;
    }

    /**
     * @return a new instance of the type this registry itself maps the identifier to, or null
     */
    protected abstract ASN1Type getLocalASN1Type(ASN1ObjectIdentifier oid);
}
