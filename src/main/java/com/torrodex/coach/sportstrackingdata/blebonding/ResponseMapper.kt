/*
 * Maps a raw response to a result chosen by type. Type 0 yields a DeviceInfo's address, and any
 * other value builds a battery production date from a Pair whose second item is a field map.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import com.torrodex.coach.sportstrackingdata.telemetry.BatteryProductionDateResponse
import com.torrodex.coach.sportstrackingdata.bike6.BikeDataField
import com.torrodex.coach.sportstrackingdata.bluetooth3.DeviceInfo
import io.reactivex.functions.Function

internal class ResponseMapper(private val type: Int) : Function<Any, Any> {

    override fun apply(responseHandler: Any) =
            when (type) {
                // The casts are checked only at runtime, so a wrong input type throws a
                // ClassCastException. In the date branch, a year, month or day that is missing or
                // not an Int throws, so a map holding only year and month fails.
                0 -> (responseHandler as DeviceInfo).address
                else -> ((responseHandler as Pair<*, *>).second as Map<*, *>).let { map ->
                    BatteryProductionDateResponse(
                            map[BikeDataField.BATTERY_PRODUCTION_YEAR.id] as? Int ?: throw Exception("Failed to build object BatteryProductionDateResponse"),
                            map[BikeDataField.BATTERY_PRODUCTION_MONTH.id] as? Int ?: throw Exception("Failed to build object BatteryProductionDateResponse"),
                            map[BikeDataField.BATTERY_PRODUCTION_DAY.id] as? Int ?: throw Exception("Failed to build object BatteryProductionDateResponse"))
                }
    }
}
