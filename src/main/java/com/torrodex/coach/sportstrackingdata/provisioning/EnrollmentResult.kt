package com.torrodex.coach.sportstrackingdata.provisioning

/**
 * What the enrollment of a device ends with: the thing name, and for a device enrolled from its
 * own CSR the issued certificate, private key (null when the key never left the device), IoT
 * endpoint and port, and the certificate of the platform's root CA.
 */
data class EnrollmentResult(
    val thingName: String,
    val certificate: String? = null,
    val privateKey: String? = null,
    val endpoint: String? = null,
    val port: Int? = null,
    val certificateAuthority: String? = null,
) {
    /** The IoT messages of the device are addressed to its thing. */
    val deviceId: String get() = thingName

    /**
     * The configuration written to a Wi-Fi device ([ConfigurationItem]), or null when the
     * certificate, the endpoint, the port or the root CA is missing.
     */
    fun toWifiEnrollmentData(): WifiEnrollmentData? {
        // Each ?: return null leaves the whole function, so one missing certificate, endpoint,
        // port or root CA yields null. Only privateKey may stay null in the result, since a key
        // kept on the device is never sent.
        return WifiEnrollmentData(
            thingName = thingName,
            certificate = certificate ?: return null,
            privateKey = privateKey,
            endpoint = endpoint ?: return null,
            port = port ?: return null,
            certificateAuthority = certificateAuthority ?: return null,
        )
    }
}

/**
 * The items a Wi-Fi device needs to connect to the IoT platform on its own.
 */
data class WifiEnrollmentData(
    val thingName: String,
    val certificate: String,
    val privateKey: String?,
    val endpoint: String,
    val port: Int,
    val certificateAuthority: String,
)
