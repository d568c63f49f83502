/*
 * Holds hardware and firmware revisions, each split into major, minor and bugfix integers.
 */
package com.torrodex.coach.sportstrackingdata.telemetry

data class FirmwareHardwareRevisionResponse(
    val hardwareMajor: Int,
    val hardwareMinor: Int,
    val hardwareBugfix: Int,
    val firmwareMajor: Int,
    val firmwareMinor: Int,
    val firmwareBugfix: Int
)
