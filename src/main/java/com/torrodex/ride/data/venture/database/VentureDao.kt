/*
 * Declares how ventures are stored and read. Inserts, updates and deletes are one-shot suspend
 * calls. Queries that return a Flow are collected to follow a venture's data, state, odometer,
 * pause distance or in-movement duration. Ventures are addressed by the Long id that the insert
 * yields, and state filters take plain strings.
 */
package com.torrodex.ride.data.venture.database

import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import kotlinx.coroutines.flow.Flow
import com.torrodex.ride.data.venture.database.partial.LocalVentureInMovementDurationPartialDto
import com.torrodex.ride.data.venture.database.partial.LocalVentureStatePartialDto

interface VentureDao {

    /**
     * Its Long result is the id that the id-taking methods below expect.
     */
    suspend fun insertVentureData(ventureData: LocalVentureDataDto): Long

    suspend fun deleteById(ventureId: Long)

    suspend fun getVentureById(id: Long): LocalVentureDto?

    fun getLocalVentureDataByIdAsFlow(id: Long): Flow<LocalVentureDataDto?>

    /**
     * The stream maps a Long key to a Short-keyed map of Double values, the same nesting that
     * Venture.dataStream uses.
     */
    suspend fun updateDataStream(id: Long, dataStream: Map<Long, Map<Short, Double>>)

    suspend fun updateDataSummary(id: Long, dataSummary: Map<Short, Double>)

    suspend fun updateDataLocation(id: Long, dataLocation: Map<Long, StdLocation>)

    fun getVentureStateByIdAsFlow(id: Long): Flow<LocalVentureStatePartialDto?>

    /**
     * Takes the states as vararg, unlike the Array-taking calls below.
     */
    fun getLastVentureByState(vararg states: String): Flow<LocalVentureDto?>

    /**
     * Callers must handle both an empty list and null entries.
     */
    suspend fun getLastVentureIdByState(states: Array<String>): List<Long?>

    suspend fun getVenturesByState(states: Array<String>): List<LocalVentureDto>

    suspend fun updateVentureState(id: Long, state: String)

    /**
     * Null is allowed here, matching the nullable Long that getInitialOdometerAsFlow emits.
     */
    suspend fun updateVentureInitialOdometer(id: Long, initialOdometerMetres: Long?)

    fun getInitialOdometerAsFlow(id: Long): Flow<Long?>

    suspend fun updateVentureTraveledDistanceInPause(id: Long, traveledDistanceInPause: Long)

    fun getTraveledDistanceInPauseAsFlow(id: Long): Flow<Long?>

    fun getVentureInMovementDurationByIdAsFlow(id: Long): Flow<LocalVentureInMovementDurationPartialDto?>

    suspend fun addInMovementDurationToVenture(id: Long, durationInMovementMillis: Long)

    suspend fun addInPauseDurationToVenture(id: Long, durationInPauseMillis: Long)

    suspend fun deleteVenturesByState(states: Array<String>)
}
