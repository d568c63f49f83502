/*
 * Maps a decoded bike data map, taken from the second element of the input Pair, to a
 * LiveSlowSensorsResponse with four required readings.
 */
package com.torrodex.coach.sportstrackingdata.devicedata

import com.torrodex.coach.sportstrackingdata.bike6.BikeDataField
import com.torrodex.coach.sportstrackingdata.telemetry.LiveSlowSensorsResponse
import io.reactivex.functions.Function

@Suppress("UNCHECKED_CAST")
class LiveSlowSensorsMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        with (t as Pair<Int, Map<String, Any>>) {
            // Battery, odometer and range must be UInt and are converted with toInt. Temperature
            // must already be a signed Int, so it can carry values below zero. Any absent or
            // mistyped entry throws.
            return LiveSlowSensorsResponse(
              battery = (this.second[BikeDataField.BATTERY.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object LiveSlowSensorsResponse"),
              odometer = (this.second[BikeDataField.ODOMETER.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object LiveSlowSensorsResponse"),
              range = (this.second[BikeDataField.RANGE.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object LiveSlowSensorsResponse"),
              temperature = this.second[BikeDataField.TEMPERATURE.id] as? Int ?:
                  throw Exception("Failed to build object LiveSlowSensorsResponse")
            )
        }
    }
}
