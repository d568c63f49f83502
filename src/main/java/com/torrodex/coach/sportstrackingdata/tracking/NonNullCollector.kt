/*
 * Unwraps each BikeConnected sample into its odometer reading and forwards it downstream, silently
 * dropping samples whose odometer is null.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.connection.BikeStatus.BikeConnected
import com.torrodex.coach.sportstrackingdata.units.Metres
import kotlinx.coroutines.flow.FlowCollector

class NonNullCollector(private val downstream: FlowCollector<Metres>) : FlowCollector<BikeConnected> {
    override suspend fun emit(value: BikeConnected) {
        val odometer = value.odometer
        if (odometer != null) downstream.emit(odometer) else Unit
    }
}
