/*
 * Key factory for six algorithm parameter sets. It turns encoded key info into key objects and
 * back into encoded key specs. The base class receives the supported OIDs. The methods here handle
 * only X509PublicKey and Pkcs8PrivateKey, and reject any other key type.
 */
package com.torrodex.coach.sportstrackingdata.keys;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import com.torrodex.coach.sportstrackingdata.common.StringUtils2;
import org.bouncycastle.pqc.jcajce.provider.util.BaseKeyFactorySpi;
import com.torrodex.coach.sportstrackingdata.oids.AlgorithmOids;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

public final class AsymmetricKeyFactory extends BaseKeyFactorySpi {
    /**
     * Filled once in the static block and passed to the base class by every constructor call.
     */
    public static final HashSet supportedOids = new HashSet();

    static {
        supportedOids.add(AlgorithmOids.PARAMETER_SET_1);
        supportedOids.add(AlgorithmOids.PARAMETER_SET_2);
        supportedOids.add(AlgorithmOids.PARAMETER_SET_3);
        supportedOids.add(AlgorithmOids.PARAMETER_SET_4);
        supportedOids.add(AlgorithmOids.PARAMETER_SET_5);
        supportedOids.add(AlgorithmOids.PARAMETER_SET_6);
    }

    public AsymmetricKeyFactory() {
        super(supportedOids);
    }

    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo keyInfo) throws IOException {
        // Parsing the key info is delegated to X509PublicKey, and its IOException reaches the
        // caller.
        return new X509PublicKey(keyInfo);
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo privateKeyData) throws IOException {
        return new Pkcs8PrivateKey(privateKeyData);
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec) throws InvalidKeySpecException {
        // A key of a known type with a spec class it cannot satisfy falls through to the "Unknown
        // key specification" exception below. An unknown key type fails at once.
        if (key instanceof Pkcs8PrivateKey) {
            // The check accepts PKCS8EncodedKeySpec and any subclass of it.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
                return new PKCS8EncodedKeySpec(key.getEncoded());
        } else if (key instanceof X509PublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
                return new X509EncodedKeySpec(key.getEncoded());
        } else
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");

        throw new InvalidKeySpecException(StringUtils2.format("Unknown key specification: ", keySpec, "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Supported keys are returned unchanged, and nothing is converted.
        if (!(key instanceof Pkcs8PrivateKey) && !(key instanceof X509PublicKey))
            throw new InvalidKeyException("Unsupported key type");
        return key;
    }
}
