package com.torrodex.coach.sportstrackingdata.bikepairing

import kotlinx.coroutines.flow.first as i
import com.torrodex.ride.data.venture.database.LocalVentureDataDto
import java.time.ZonedDateTime

class CreateVentureDataAction(
    private val repository: VentureRepositoryImpl,
    private val ventureId: String
) {
    /**
     * Inserts a new row already in RUNNING state, with counters at zero, empty maps and no end
     * date, and returns the DAO's insert result.
     */
    suspend fun create(): Long {
        // With no bike item, model and manufacturer are stored as empty strings, never null.
        val bikeItem = repository.preferencesManager.observeBikeItem().i()
        return repository.ventureDao.insertVentureData(
            LocalVentureDataDto(
                ventureId = ventureId,
                startDate = ZonedDateTime.now().toString(),
                distance = 0L,
                duration = 0L,
                endDate = null,
                durationInMovement = 0L,
                state = "RUNNING",
                bikeModel = bikeItem?.commercialName ?: "",
                bikeManufacturer = bikeItem?.brand ?: "",
                speeds = emptyMap(),
                assistanceLevels = emptyMap(),
                batteryLevels = emptyMap()
            )
        )
    }
}
