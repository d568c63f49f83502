package com.torrodex.coach.sportstrackingdata.device

/**
 * What the last step of an IoT enrollment reports for the device. label is the thing name.
 */
sealed class EnrollmentEvent

/** Nothing was enrolled. */
object DeviceEventNone : EnrollmentEvent()

/** The thing was registered on the platform but not saved on the phone yet. */
data class RegisterThingRequest(val label: String) : EnrollmentEvent()

/** The thing is registered, stored on the phone and reachable with its permanent certificate. */
data class DeviceEventSaved(val label: String) : EnrollmentEvent()
