/*
 * A finished enrollment sub-step counts as fully elapsed, so elapsedTime equals totalDuration; the
 * eight steps total 6 units, and the three steps with 0 add no progress when they complete.
 */
package com.torrodex.coach.sportstrackingdata.provisioning

import com.torrodex.coach.sportstrackingdata.model2.Timed

/**
 * Sub-steps of [ProvisioningStep.Enrollment], each with its duration.
 */
enum class EnrollmentStep(
    override val totalDuration: Int
): Timed<EnrollmentStep> {
    MqttConnect(1),

    ProvisioningClaim(2),

    GenerateCSR(0),

    RequestCertificate(1),

    RegisterThing(1),

    StoreCertificate(0),

    SaveEnrolledDevice(0),

    TestConnection(1);

    override val elapsedTime get() = totalDuration

    internal companion object {
        /**
         * Keeps declaration order, and ProvisioningStep.Enrollment uses this list as its duration
         * segments.
         */
        val all = EnrollmentStep.values().toList()
    }
}
