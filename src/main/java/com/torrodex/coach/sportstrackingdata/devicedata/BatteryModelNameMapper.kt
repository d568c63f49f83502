/*
 * Reads the battery model name from the decoded bike data map, which is the second element of the
 * input Pair.
 */
package com.torrodex.coach.sportstrackingdata.devicedata

import com.torrodex.coach.sportstrackingdata.bike6.BikeDataField
import io.reactivex.functions.Function

@Suppress("UNCHECKED_CAST")
class BatteryModelNameMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        with (t as Pair<Int, Map<String, Any>>) {
            // Throws if the entry is missing or is not a String.
            return this.second[BikeDataField.BATTERY_MODEL_NAME.id] as String
        }
    }
}
