package com.torrodex.coach.sportstrackingdata.util;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Text forms of ASN.1 object identifiers.
 */
public final class ObjectIdentifiers {

    private ObjectIdentifiers() {
    }

    /**
     * The identifier in dotted form, e.g. "1.3.6.1.4.1.22554.5.1.1".
     */
    public static String toOidString(ASN1ObjectIdentifier identifier) {
        // getId gives the dotted-decimal text, not the DER encoding of the identifier.
        return identifier.getId();
    }
}
