/*
 * Adapts a collector of speeds to accept bike-connected statuses, passing each status's speed
 * downstream.
 */
package com.torrodex.coach.sportstrackingdata.sync

import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.coach.sportstrackingdata.units.KilometresPerHour

class SpeedSampleCollector(
    private val collector: FlowCollector<KilometresPerHour>,
) : FlowCollector<BikeStatus.BikeConnected> {

    override suspend fun emit(value: BikeStatus.BikeConnected) {
        // A status with a null speed emits nothing, so it yields no tick.
        value.speed?.let { speed ->
            collector.emit(speed)
        }
    }
}
