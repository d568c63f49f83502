package com.torrodex.coach.sportstrackingdata.keys;

import com.torrodex.coach.sportstrackingdata.util.ByteArrayUtils;
import com.torrodex.coach.sportstrackingdata.util.ObjectIdentifiers;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.jcajce.provider.util.KeyUtil;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

/**
 * Private key made by AsymmetricKeyFactory from its PKCS#8 PrivateKeyInfo, the counterpart of
 * X509PublicKey: the algorithm is the object identifier string of the key's algorithm, the PKCS#8
 * encoding is built on first request and cached, and equality and hash depend only on it.
 */
public final class Pkcs8PrivateKey implements PrivateKey, Key {
    public transient byte[] encodedKey;

    public transient String algorithm;
    public transient AsymmetricKeyParameter keyParameters;
    public transient ASN1Set attributes;

    public Pkcs8PrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException {
        keyParameters = PrivateKeyFactory.createKey(privateKeyInfo);
        attributes = privateKeyInfo.getAttributes();
        algorithm = ObjectIdentifiers.toOidString(privateKeyInfo.getPrivateKeyAlgorithm().getAlgorithm());
    }

    @Override
    public final String getAlgorithm() {
        return algorithm;
    }

    @Override
    public final byte[] getEncoded() {
        if (encodedKey == null)
            encodedKey = KeyUtil.getEncodedPrivateKeyInfo(keyParameters, attributes);

        return ByteArrayUtils.byteArrayDeepCopy(encodedKey);
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;

        if (!(o instanceof Pkcs8PrivateKey))
            return false;

        return Arrays.equals(getEncoded(), ((Pkcs8PrivateKey) o).getEncoded());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(getEncoded());
    }
}
