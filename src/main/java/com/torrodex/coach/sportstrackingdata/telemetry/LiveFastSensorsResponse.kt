/*
 * Holds one reading of six integer pedal, speed, power and battery values.
 */
package com.torrodex.coach.sportstrackingdata.telemetry

data class LiveFastSensorsResponse(
    val pedalCadence: Int,
    val pedalTorque: Int,
    val speed: Int,
    val treadlePower: Int,
    val batteryCurrent: Int,
    val batteryVoltage: Int
)
