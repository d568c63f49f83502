package com.torrodex.coach.sportstrackingdata.telemetry

/**
 * Temperature is the only signed field here, so it can hold values below zero.
 */
data class LiveSlowSensorsResponse(
    val battery: UInt,
    val odometer: UInt,
    val range: UInt,
    val temperature: Int
)
