package com.torrodex.coach.sportstrackingdata.oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;

/**
 * The six parameter sets keys.AsymmetricKeyFactory accepts: the object identifiers of the NTRU
 * parameter sets as the served BouncyCastle registers and parses them (HPS 2048-509, 2048-677,
 * 4096-821, 4096-1229, HRSS 701 and 1373).
 */
public final class AlgorithmOids {
    /**
     * Taken from BouncyCastle's BCObjectIdentifiers rather than written out, so each is the
     * identifier the library itself uses for that parameter set.
     */
    public static final ASN1ObjectIdentifier PARAMETER_SET_1 = BCObjectIdentifiers.ntruhps2048509;
    public static final ASN1ObjectIdentifier PARAMETER_SET_2 = BCObjectIdentifiers.ntruhps2048677;
    public static final ASN1ObjectIdentifier PARAMETER_SET_3 = BCObjectIdentifiers.ntruhps4096821;
    public static final ASN1ObjectIdentifier PARAMETER_SET_4 = BCObjectIdentifiers.ntruhps40961229;
    public static final ASN1ObjectIdentifier PARAMETER_SET_5 = BCObjectIdentifiers.ntruhrss701;
    public static final ASN1ObjectIdentifier PARAMETER_SET_6 = BCObjectIdentifiers.ntruhrss1373;

    /**
     * Never instantiated: the class only holds constants.
     */
    private AlgorithmOids() {
    }
}
