/*
 * Returns the battery state-of-health value from the session Pair's field map; a missing or
 * non-Int entry throws at the cast.
 */
package com.torrodex.coach.sportstrackingdata.devicedata

import com.torrodex.coach.sportstrackingdata.bike6.BikeDataField
import io.reactivex.functions.Function

class BatteryHealthMapper : Function<Any, Any> {
    override fun apply(input: Any): Any {
        val session = input as Pair<*, *>
        val data = session.second as Map<*, *>
        return data[BikeDataField.STATE_OF_HEALTH.id] as Int
    }
}
