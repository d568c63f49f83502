package com.torrodex.coach.sportstrackingdata.common;

import com.torrodex.coach.sportstrackingdata.keyparams.KeyInfo;

import org.bouncycastle.pqc.jcajce.provider.util.KeyUtil;

/**
 * Encodes a parsed public key back into its X.509 SubjectPublicKeyInfo bytes, with the served
 * BouncyCastle PQC KeyUtil.
 */
public final class ContextHelper {

    /**
     * Static helpers only; no instances.
     */
    private ContextHelper() {
    }

    /**
     * The DER encoding of the key's SubjectPublicKeyInfo, or null when the key cannot be encoded.
     */
    public static byte[] encode(KeyInfo keyInfo) {
        // A null keyInfo throws NullPointerException before the encoder is reached.
        return KeyUtil.getEncodedSubjectPublicKeyInfo(keyInfo.keyParameters);
    }
}
