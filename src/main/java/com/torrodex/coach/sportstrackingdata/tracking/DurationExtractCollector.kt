/*
 * Adapts a Metres collector so it can collect connected-bike statuses; each emit suspends until
 * the downstream emit returns, so the downstream pace holds back the status source.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import com.torrodex.coach.sportstrackingdata.units.Metres
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives a [BikeStatus.BikeConnected] and forwards its odometer value, if any.
 */
internal class DurationExtractCollector(
    private val downstream: FlowCollector<Metres>,
) : FlowCollector<BikeStatus.BikeConnected> {

    override suspend fun emit(value: BikeStatus.BikeConnected) {
        // A null odometer returns without emitting.
        value.odometer?.let { duration -> downstream.emit(duration) }
    }
}
