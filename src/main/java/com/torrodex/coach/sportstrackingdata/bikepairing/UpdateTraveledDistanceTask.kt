package com.torrodex.coach.sportstrackingdata.bikepairing

import com.torrodex.coach.sportstrackingdata.units.Metres

class UpdateTraveledDistanceTask(
    private val repository: VentureRepositoryImpl,
) {

    suspend operator fun invoke(
        ventureId: Long,
        traveledDistance: Metres,
    ) {
        // This writes through the in-pause update, and toLong drops fractional metres, so 12.9 m
        // is stored as 12.
        repository.ventureDao
            .updateVentureTraveledDistanceInPause(
                ventureId = ventureId,
                traveledDistance = traveledDistance.value.toLong(),
            )
    }
}
