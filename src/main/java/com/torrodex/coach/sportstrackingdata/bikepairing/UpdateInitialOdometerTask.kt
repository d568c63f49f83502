package com.torrodex.coach.sportstrackingdata.bikepairing

import com.torrodex.coach.sportstrackingdata.units.Metres

class UpdateInitialOdometerTask(
    private val repository: VentureRepositoryImpl,
) {

    suspend operator fun invoke(
        ventureId: Long,
        odometer: Metres,
    ) {
        // The Metres value is cut to a whole number by toLong before it is stored, so any
        // fractional part is dropped.
        repository.ventureDao.updateVentureInitialOdometer(
            ventureId = ventureId,
            initialOdometer = odometer.value.toLong(),
        )
    }
}
