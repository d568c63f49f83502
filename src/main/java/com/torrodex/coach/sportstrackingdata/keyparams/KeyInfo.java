package com.torrodex.coach.sportstrackingdata.keyparams;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * A public key read from its X.509 SubjectPublicKeyInfo (see sessions.KeyInfoParser): the algorithm
 * identifier it was stored under and the key parameters the served BouncyCastle PQC key factory
 * reads from it.
 */
public final class KeyInfo extends AsymmetricKeyParameter {
    public final AlgorithmId algorithmId;
    public final AsymmetricKeyParameter keyParameters;

    public KeyInfo(AlgorithmIdentifier algorithmIdentifier, AsymmetricKeyParameter keyParameters) {
        super(keyParameters.isPrivate());
        this.algorithmId = new AlgorithmId(algorithmIdentifier.getAlgorithm(), algorithmIdentifier.getParameters());
        this.keyParameters = keyParameters;
    }

    /**
     * The algorithm identifier's object identifier and its optional parameters.
     */
    public static final class AlgorithmId {
        public final ASN1ObjectIdentifier algorithm;
        public final ASN1Encodable parameters;

        public AlgorithmId(ASN1ObjectIdentifier algorithm, ASN1Encodable parameters) {
            this.algorithm = algorithm;
            this.parameters = parameters;
        }
    }
}
