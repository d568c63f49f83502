/*
 * Turns a LiveFastSensorsResponse into nullable readings. Cadence, torque, speed and power are
 * read as unsigned and passed to scale with fixed factors. Battery current is copied as it is, and
 * voltage is widened to Long. With no response every field is null.
 */
package com.torrodex.coach.sportstrackingdata.sensors

import com.torrodex.coach.sportstrackingdata.conversion.scale
import com.torrodex.coach.sportstrackingdata.telemetry.LiveFastSensorsResponse

class FastSensorData(response: LiveFastSensorsResponse? = null) {
    val pedalCadence: Double? = response?.pedalCadence?.toUInt().scale(0.025)
    val pedalTorque: Double? = response?.pedalTorque?.toUInt().scale(0.01)
    val speed: Double? = response?.speed?.toUInt().scale(0.01)
    val treadlePower: Double? = response?.treadlePower?.toUInt().scale(0.025)
    val batteryCurrent: Int? = response?.batteryCurrent
    /**
     * toUInt().toLong() keeps the unsigned 32-bit value, so the result is never negative and lies
     * in 0..4294967295.
     */
    val batteryVoltage: Long? = response?.batteryVoltage?.toUInt()?.toLong()

    override fun toString() = """FastSensor(
            |pedalCadence=$pedalCadence, 
            |pedalTorque=$pedalTorque, 
            |speed=$speed, 
            |treadlePower=$treadlePower, 
            |batteryCurrent=$batteryCurrent, 
            |batteryVoltage=$batteryVoltage)""".trimMargin()
}
