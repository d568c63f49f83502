/*
 * Holds four integer battery, odometer, range and temperature readings, without units.
 */
package com.torrodex.coach.sportstrackingdata.telemetry

data class LiveSlowSensorsResponse(
    val battery: Int,
    val odometer: Int,
    val range: Int,
    val temperature: Int
)
