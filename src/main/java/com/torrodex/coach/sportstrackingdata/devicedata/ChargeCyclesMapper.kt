/*
 * Returns the charge-cycle count from the field map carried as the second element of a session
 * Pair.
 */
package com.torrodex.coach.sportstrackingdata.devicedata

import com.torrodex.coach.sportstrackingdata.bike6.BikeDataField
import io.reactivex.functions.Function

class ChargeCyclesMapper : Function<Any, Any> {
    override fun apply(input: Any): Any {
        val session = input as Pair<*, *>
        val data = session.second as Map<*, *>
        return data[BikeDataField.CHARGE_CYCLES.id] as Int
    }
}
