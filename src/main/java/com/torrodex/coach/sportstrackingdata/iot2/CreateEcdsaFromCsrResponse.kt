package com.torrodex.coach.sportstrackingdata.iot2

import com.google.gson.annotations.SerializedName

/**
 * Response of an ECDSA certificate creation from a CSR.
 *
 * @property thingName The created Thing Name.
 * @property certificate The created certificate.
 * @property certificateCA The CA certificate.
 * @property deviceConfiguration The device configuration.
 * @property iotEndpoint The IoT Endpoint.
 * @property error The error message.
 */
internal data class CreateEcdsaFromCsrResponse(
    @SerializedName("thingName")
    var thingName: String?,

    @SerializedName("certificate")
    var certificate: String?,

    @SerializedName("certificateCA")
    var certificateCA: String?,

    @SerializedName("deviceConfiguration")
    var deviceConfiguration: String?,

    @SerializedName("iotEndpoint")
    var iotEndpoint: String?,

    @SerializedName("error")
    var error: String?
) {
    /** The names the enrollment reads the endpoint and the root CA certificate under. */
    val endpoint: String? get() = iotEndpoint
    val certificateAuthority: String? get() = certificateCA

    /**
     * The private key, when the reply carries one; a certificate issued from a device CSR comes
     * without it, the key never leaving the device.
     */
    @SerializedName("privateKey")
    var privateKey: String? = null

    /**
     * All fields are nullable, including error, so callers must null-check each one, for example
     * when a response fills only error.
     */
    override fun toString(): String {
        return "DktIotCreateEcdsaFromCsrResponse(thingName=$thingName, " +
                "certificate=$certificate, certificateCA=$certificateCA, " +
                "deviceConfiguration=$deviceConfiguration, " +
                "iotEndpoint=$iotEndpoint, error=$error)"
    }
}
