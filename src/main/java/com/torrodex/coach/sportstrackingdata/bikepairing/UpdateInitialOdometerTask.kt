/*
 * Stores a venture's initial odometer through the venture DAO, either from explicit arguments
 * passed to invoke or from values bound by the secondary constructor and used by execute.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import com.torrodex.coach.sportstrackingdata.units.Metres

class UpdateInitialOdometerTask(
    private val repository: VentureRepositoryImpl,
) {

    suspend operator fun invoke(
        ventureId: Long,
        odometer: Metres,
    ) {
        repository.ventureDao.updateVentureInitialOdometer(
            id = ventureId,
            initialOdometerMetres = odometer.value.toLong(),
        )
    }

    /**
     * These stay at 0 and zero metres when only the primary constructor is used, so execute would
     * then write those defaults.
     */
    private var ventureId: Long = 0
    private var odometer: Metres = Metres.of(0)

    /** Binds the venture and the odometer reading, written by [execute]. */
    constructor(repository: VentureRepositoryImpl, ventureId: Long, odometer: Metres) : this(repository) {
        this.ventureId = ventureId
        this.odometer = odometer
    }

    suspend fun execute() = invoke(ventureId, odometer)
}
