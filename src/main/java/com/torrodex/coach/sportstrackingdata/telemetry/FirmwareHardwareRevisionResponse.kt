package com.torrodex.coach.sportstrackingdata.telemetry

/**
 * Hardware and firmware revisions are each split into major, minor and bugfix parts, all unsigned.
 */
data class FirmwareHardwareRevisionResponse(
    val hardwareMajor: UInt,
    val hardwareMinor: UInt,
    val hardwareBugfix: UInt,
    val firmwareMajor: UInt,
    val firmwareMinor: UInt,
    val firmwareBugfix: UInt
)
