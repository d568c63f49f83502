/*
 * Turns a flow of BikeConnected samples into a flow of odometer values by collecting the upstream
 * through a NonNullCollector wrapped around each caller's collector.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.connection.BikeStatus.BikeConnected
import com.torrodex.coach.sportstrackingdata.units.Metres
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullFlow(private val upstream: Flow<BikeConnected>) : Flow<Metres> {
    override suspend fun collect(collector: FlowCollector<Metres>) {
        upstream.collect(NonNullCollector(collector))
    }
}
