package com.torrodex.coach.sportstrackingdata.sessions;

import com.torrodex.coach.sportstrackingdata.keyparams.KeyInfo;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;

import java.io.IOException;

/**
 * Reads a post-quantum public key from its X.509 SubjectPublicKeyInfo with the served BouncyCastle
 * PQC PublicKeyFactory, keeping the algorithm identifier it came with.
 */
public final class KeyInfoParser {

    private KeyInfoParser() {
    }

    /**
     * Gives a keyparams.KeyInfo; throws IOException when the key data does not parse for its
     * algorithm.
     */
    public static AsymmetricKeyParameter parse(SubjectPublicKeyInfo publicKeyInfo) throws IOException {
        // KeyInfo pairs the parsed key with the algorithm identifier from the same
        // SubjectPublicKeyInfo. The factory throws IOException when the key cannot be parsed.
        return new KeyInfo(publicKeyInfo.getAlgorithm(), PublicKeyFactory.createKey(publicKeyInfo));
    }
}
