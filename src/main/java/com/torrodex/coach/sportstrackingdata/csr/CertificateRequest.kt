package com.torrodex.coach.sportstrackingdata.csr

import java.security.PrivateKey

/**
 * A PEM certificate signing request together with the private key it was signed with. The key
 * stays on the device; only the CSR is sent. certificateId is the id of the certificate the
 * request is sent under (the provisioning claim), set once the claim is known.
 */
class CertificateRequest(
    val csr: String,
    private val privateKey: PrivateKey,
) {
    /**
     * Null until the claim is known; it is set after construction.
     */
    var certificateId: String? = null

    /**
     * Returns the stored CSR; nothing is built here.
     */
    fun createCsr(): String = csr

    fun getPrivateKey(): PrivateKey = privateKey
}
