/*
 * Reads the total odometer value from the field map in a session Pair's second element.
 */
package com.torrodex.coach.sportstrackingdata.devicedata

import com.torrodex.coach.sportstrackingdata.bike6.BikeDataField
import io.reactivex.functions.Function

class OdometerMapper : Function<Any, Any> {
    override fun apply(input: Any): Any {
        val session = input as Pair<*, *>
        val data = session.second as Map<*, *>
        // Throws if the entry is absent or not an Int.
        return data[BikeDataField.TOTAL_ODOMETER.id] as Int
    }
}
