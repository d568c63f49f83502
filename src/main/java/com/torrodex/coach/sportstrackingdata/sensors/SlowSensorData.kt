/*
 * Copies battery, odometer, range and temperature out of a LiveSlowSensorsResponse; every field is
 * null when no response is given.
 */
package com.torrodex.coach.sportstrackingdata.sensors

import com.torrodex.coach.sportstrackingdata.telemetry.LiveSlowSensorsResponse

class SlowSensorData(
    response: LiveSlowSensorsResponse? = null
) {
    val batteryCapacity: Int? = response?.battery
    /**
     * Read as unsigned and widened to Long, so the odometer lies in 0..4294967295 and never shows
     * as negative.
     */
    val odometer: Long? = response?.odometer?.toUInt()?.toLong()
    val range: Int? = response?.range
    val temperature: Int? = response?.temperature

    override fun toString() = """SlowSensor(
            |batteryCapacity=$batteryCapacity, 
            |odometer=$odometer, 
            |range=$range, 
            |temperature=$temperature)""".trimMargin()
}
