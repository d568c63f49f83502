package com.torrodex.coach.sportstrackingdata.devicedata

import com.torrodex.coach.sportstrackingdata.bike6.BikeDataField
import com.torrodex.coach.sportstrackingdata.functions.Function5

/**
 * State of charge is read as UInt and returned unconverted. A missing entry or a wrong type makes
 * the cast throw.
 */
class BatteryChargeMapper : Function5 {
    override fun apply(input: Any): Any {
        val session = input as Pair<*, *>
        val data = session.second as Map<*, *>
        return data[BikeDataField.STATE_OF_CHARGE.id] as UInt
    }
}
