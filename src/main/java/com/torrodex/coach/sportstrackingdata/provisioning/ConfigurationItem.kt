/*
 * A finished configuration sub-step counts as fully elapsed, so elapsedTime equals totalDuration;
 * together the six items weigh 15+15+1+2+1+6 = 40 units.
 */
package com.torrodex.coach.sportstrackingdata.provisioning

import com.torrodex.coach.sportstrackingdata.model2.Timed

/**
 * Sub-steps of [ProvisioningStep.Configuration], each with its duration.
 */
enum class ConfigurationItem(
    override val totalDuration: Int
) : Timed<ConfigurationItem> {
    SignedCertificate(15),

    PlatformRootCA(15),

    ThingName(1),

    UrlEndpoint(2),

    PortEndpoint(1),

    DeviceConfiguration(6);

    override val elapsedTime get() = totalDuration

    internal companion object {
        /**
         * Keeps declaration order, and ProvisioningStep.Configuration uses this list as its
         * duration segments.
         */
        val all = ConfigurationItem.values().toList()
    }
}
