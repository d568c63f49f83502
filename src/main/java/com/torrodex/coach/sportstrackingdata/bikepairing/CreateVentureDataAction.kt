/*
 * Creates a new venture record in the running state and returns the Long that the DAO insert gives
 * back. The current paired device is read once from preferences. Durations and distances start at
 * zero, the odometer is unknown, and the data maps are empty.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import kotlinx.coroutines.flow.first
import com.torrodex.ride.data.venture.database.LocalVentureDataDto
import java.time.ZonedDateTime

class CreateVentureDataAction(
    private val repository: VentureRepositoryImpl,
    private val ventureId: String
) {
    suspend fun create(): Long {
        // first() takes only the current device value and then stops collecting. If that value is
        // null, the bike name and brand are stored as empty strings.
        val bikeItem = repository.preferencesManager.observeDevice().first()
        return repository.ventureDao.insertVentureData(
            LocalVentureDataDto(
                name = ventureId,
                startZonedDateTime = ZonedDateTime.now().toString(),
                durationInMovementMillis = 0L,
                durationInPauseMillis = 0L,
                initialOdometerMetres = null,
                traveledDistanceInPauseMetres = 0L,
                state = "RUNNING",
                bikeName = bikeItem?.commercialName ?: "",
                bikeBrand = bikeItem?.brand ?: "",
                dataStream = emptyMap(),
                dataSummary = emptyMap(),
                dataLocation = emptyMap()
            )
        )
    }
}
