package com.torrodex.coach.sportstrackingdata.events

import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError

/**
 * Where the enrollment of the current device on the IoT platform stands, as DeviceEnrollment
 * resolves it. Sealed, so a when over it covers the three outcomes below.
 */
sealed class DeviceEvent

/** The device enrolls itself on the platform and reports itself as enrolled. */
object Autonomous : DeviceEvent()

/**
 * The thing thingName is registered on the platform with the certificate certificateId; csr is the
 * certificate signing request of an autonomous device that still needs its own certificate, or null.
 */
data class RegisterThingRequest(
    val thingName: String,
    val certificateId: String,
    val csr: String?,
) : DeviceEvent()

/** The enrollment of the device deviceId failed with error. */
data class EnrollmentFailure(
    val deviceId: String,
    val error: ProvisioningError,
) : DeviceEvent()

/** The name the update flow uses for an enrollment failure of a device. */
typealias DeviceConfigEvent = EnrollmentFailure
