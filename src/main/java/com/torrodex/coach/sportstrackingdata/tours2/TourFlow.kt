/*
 * Turns a flow of tour entity lists into a flow of tour lists by collecting upstream through a
 * TourFlowCollector that maps each emitted list.
 */
package com.torrodex.coach.sportstrackingdata.tours2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ride.data.tours.database.TourEntity

class TourFlow(private val upstream: Flow<List<TourEntity>>) : Flow<List<Tour>> {

    override suspend fun collect(collector: FlowCollector<List<Tour>>) {
        upstream.collect(TourFlowCollector(collector))
    }
}
