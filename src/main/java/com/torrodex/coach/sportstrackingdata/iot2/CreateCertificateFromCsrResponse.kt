package com.torrodex.coach.sportstrackingdata.iot2

import com.google.gson.annotations.SerializedName
import java.security.PrivateKey

/**
 * Body of response of create certification from a CSR.
 *
 * @property certificateId The created certificate id.
 * @property certificatePem The created certificate in PEM format.
 * @property certificateOwnershipToken The token used to register awsThing.
 * @property certificateSerial The serial of the created certificate.
 * @property privateKey The private key.
 */
data class CreateCertificateFromCsrResponse(
    @SerializedName("certificatePem")
    var certificatePem: String,
    @SerializedName("certificateId")
    var certificateId: String,
    @SerializedName("certificateOwnershipToken")
    var certificateOwnershipToken: String
) {
    /**
     * These two fields sit outside the constructor, so equals, hashCode and copy ignore them; they
     * have no SerializedName, though Gson may still map them by field name.
     */
    var certificateSerial: String? = null
    var privateKey: PrivateKey? = null

    /**
     * The certificate PEM and ownership token are printed in full, while the serial and private
     * key are never printed.
     */
    override fun toString(): String {
        return "DktIotCreateCertificateFromCsrResponse(certificatePem=$certificatePem, " +
                "certificateId=$certificateId, " +
                "certificateOwnershipToken=$certificateOwnershipToken)"
    }

}
