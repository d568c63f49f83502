/*
 * Builds a LiveFastSensorsResponse from six fields in the map held as a session Pair's second
 * element. Each field is read with a safe cast, so a missing entry or one of the wrong type stops
 * the mapping with an exception and no partial object is built.
 */
package com.torrodex.coach.sportstrackingdata.devicedata

import com.torrodex.coach.sportstrackingdata.bike6.BikeDataField
import io.reactivex.functions.Function
import com.torrodex.coach.sportstrackingdata.telemetry.LiveFastSensorsResponse

class FastSensorsMapper : Function<Any, Any> {
    override fun apply(input: Any): Any {
        val session = input as Pair<*, *>
        val data = session.second as Map<*, *>
        val pedalCadence = data[BikeDataField.PEDAL_CADENCE.id] as? UInt
            ?: throw Exception("Failed to build object LiveFastSensorsResponse")
        val pedalTorque = data[BikeDataField.PEDAL_TORQUE.id] as? UInt
            ?: throw Exception("Failed to build object LiveFastSensorsResponse")
        val speed = data[BikeDataField.SPEED.id] as? UInt
            ?: throw Exception("Failed to build object LiveFastSensorsResponse")
        val treadlePower = data[BikeDataField.TREADLE_POWER.id] as? UInt
            ?: throw Exception("Failed to build object LiveFastSensorsResponse")
        // Battery current is the only signed field here; it is read as Int and passed on
        // unconverted.
        val batteryCurrent = data[BikeDataField.BATTERY_CURRENT.id] as? Int
            ?: throw Exception("Failed to build object LiveFastSensorsResponse")
        val batteryVoltage = data[BikeDataField.BATTERY_VOLTAGE.id] as? UInt
            ?: throw Exception("Failed to build object LiveFastSensorsResponse")
        // UInt.toInt keeps the bits, so a value above Int.MAX_VALUE comes out negative; for
        // example, 4294967295u becomes -1.
        return LiveFastSensorsResponse(pedalCadence.toInt(), pedalTorque.toInt(), speed.toInt(), treadlePower.toInt(), batteryCurrent, batteryVoltage.toInt())
    }
}
