package com.torrodex.coach.sportstrackingdata.iotcertificate

import java.security.PrivateKey

/**
 * What KeystoreManager.storeCertificate writes: the certificate (PEM chain) and private key stored
 * under certId in the keystore file keystorePath/keystoreName, protected by keystorePassword.
 */
data class CertificateRequest(
    val certId: String?,
    val certPem: String?,
    val privKey: PrivateKey?,
    val keystorePath: String,
    val keystoreName: String,
    val keystorePassword: String,
)
