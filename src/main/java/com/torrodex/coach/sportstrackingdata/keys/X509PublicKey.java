/*
 * Public key built by parsing a SubjectPublicKeyInfo. Its algorithm is the OID string of that key
 * info. The X.509 encoding is computed on first use and cached. Equality and hashing both use that
 * encoding, so two keys with the same encoded bytes are equal and have equal hash codes.
 */
package com.torrodex.coach.sportstrackingdata.keys;

import com.torrodex.coach.sportstrackingdata.common.ContextHelper;
import com.torrodex.coach.sportstrackingdata.util.ByteArrayUtils;
import com.torrodex.coach.sportstrackingdata.util.ObjectIdentifiers;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import com.torrodex.coach.sportstrackingdata.sessions.KeyInfoParser;
import com.torrodex.coach.sportstrackingdata.keyparams.KeyInfo;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class X509PublicKey implements PublicKey, Key {
    /**
     * Filled lazily by getEncoded. Like the other fields it is transient, so it is not part of
     * Java serialization.
     */
    public transient byte[] encodedKey;

    public transient String algorithm;
    public transient KeyInfo keyInfo;

    public X509PublicKey(SubjectPublicKeyInfo publicKeyInfo) throws IOException {
        // The parsed result is cast to KeyInfo. Any other result type throws ClassCastException.
        keyInfo = (KeyInfo) KeyInfoParser.parse(publicKeyInfo);
        algorithm = ObjectIdentifiers.toOidString(keyInfo.algorithmId.algorithm);
    }

    @Override
    public final String getAlgorithm() {
        return algorithm;
    }

    @Override
    public final byte[] getEncoded() {
        if (encodedKey == null)
            encodedKey = ContextHelper.encode(keyInfo);

        // Callers get a copy, so changing the returned array does not change the cached encoding.
        return ByteArrayUtils.byteArrayDeepCopy(encodedKey);
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;

        if (!(o instanceof X509PublicKey))
            return false;

        X509PublicKey other = (X509PublicKey) o;

        byte[] ourEncodedKey = getEncoded();
        byte[] theirEncodedKey = other.getEncoded();

        // Keys are compared only by their encoded bytes, not by object identity or algorithm
        // string.
        return Arrays.equals(ourEncodedKey, theirEncodedKey);
    }

    @Override
    public final int hashCode() {
        // Built from the same encoded bytes that equals compares, so equal keys always have equal
        // hash codes.
        return Arrays.hashCode(getEncoded());
    }
}
