package com.torrodex.coach.sportstrackingdata.csr

import com.google.gson.annotations.SerializedName

/**
 * Request for an ECDSA certificate from the CSR of the device enrolled as thingName.
 */
data class EcdsaCertificateRequest(
    @SerializedName("csr")
    val csr: String,
    @SerializedName("thingName")
    val thingName: String,
)
