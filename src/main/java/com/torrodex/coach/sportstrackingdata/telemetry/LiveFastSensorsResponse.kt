package com.torrodex.coach.sportstrackingdata.telemetry

/**
 * Battery current is signed, so it can go negative, while the other readings are unsigned.
 */
data class LiveFastSensorsResponse(
    val pedalCadence: UInt,
    val pedalTorque: UInt,
    val speed: UInt,
    val treadlePower: UInt,
    val batteryCurrent: Int,
    val batteryVoltage: UInt
)
