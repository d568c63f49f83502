/*
 * Drops small odometer readings: a value must be strictly greater than one metre, so a reading of
 * exactly 1 m never reaches downstream.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.units.Metres
import kotlinx.coroutines.flow.FlowCollector

class PositiveFilterCollector2(private val downstream: FlowCollector<Metres>) : FlowCollector<Metres> {
    override suspend fun emit(value: Metres) {
        // only samples above one metre are forwarded
        if (value > Metres.of(1)) downstream.emit(value) else Unit
    }
}
