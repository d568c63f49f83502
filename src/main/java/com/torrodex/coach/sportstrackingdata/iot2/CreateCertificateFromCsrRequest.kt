package com.torrodex.coach.sportstrackingdata.iot2

import com.google.gson.annotations.SerializedName

/**
 * The body of the request to create a certificate from a Certificate Signing Request.
 *
 * @property certificateSigningRequest The certificate signing request.
 */
data class CreateCertificateFromCsrRequest(
    @SerializedName("certificateSigningRequest")
    val certificateSigningRequest: String
) {
    /**
     * The string prefix differs from the class name, so log lines carry the "DktIoT" label rather
     * than the Kotlin type name.
     */
    override fun toString(): String {
        return "DktIoTCreateCertificateFromCsrRequest(certificateSigningRequest=$certificateSigningRequest)"
    }
}
