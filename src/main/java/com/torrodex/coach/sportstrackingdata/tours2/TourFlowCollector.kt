package com.torrodex.coach.sportstrackingdata.tours2

import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ride.data.tours.database.TourEntity

class TourFlowCollector(
    private val downstream: FlowCollector<List<Tour>>
) : FlowCollector<List<TourEntity>> {

    /**
     * Maps one entity list to one tour list of equal size and order; pictureUri becomes snapShot.
     */
    override suspend fun emit(value: List<TourEntity>) {
        downstream.emit(value.map {
            Tour(
                points = it.points,
                id = it.id,
                name = it.name,
                distance = it.distance,
                elevation = it.elevation,
                snapShot = it.pictureUri,
                altitudeDataChart = it.altitudeDataChart
            )
        })
    }
}
