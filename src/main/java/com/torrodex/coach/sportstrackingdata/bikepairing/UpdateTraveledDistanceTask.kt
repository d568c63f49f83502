/*
 * Saves the distance a venture travelled while paused through the venture DAO. Callers either pass
 * the id and distance to invoke, or bind them in the secondary constructor and call execute.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import com.torrodex.coach.sportstrackingdata.units.Metres

class UpdateTraveledDistanceTask(
    private val repository: VentureRepositoryImpl,
) {

    suspend operator fun invoke(
        ventureId: Long,
        traveledDistance: Metres,
    ) {
        repository.ventureDao
            .updateVentureTraveledDistanceInPause(
                id = ventureId,
                traveledDistanceInPause = traveledDistance.value.toLong(),
            )
    }

    /**
     * These stay at 0 and zero metres when only the primary constructor is used, so execute would
     * then write those defaults.
     */
    private var ventureId: Long = 0
    private var traveledDistance: Metres = Metres.of(0)

    /** Binds the venture and the distance, written by [execute]. */
    constructor(repository: VentureRepositoryImpl, ventureId: Long, traveledDistance: Metres) : this(repository) {
        this.ventureId = ventureId
        this.traveledDistance = traveledDistance
    }

    suspend fun execute() = invoke(ventureId, traveledDistance)
}
