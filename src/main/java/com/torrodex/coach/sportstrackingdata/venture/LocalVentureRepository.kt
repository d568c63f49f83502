package com.torrodex.coach.sportstrackingdata.venture

import com.torrodex.coach.sportstrackingdata.connection.LocalVentureEntity as LocalVenture
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import kotlinx.coroutines.flow.Flow

/**
 * Ventures kept in the local database while they are recorded, until they are sent.
 */
interface LocalVentureRepository {

    /**
     * observeActivityState delegates here by default, so overriding this changes both.
     */
    fun observeVentureState(ventureId: Long): Flow<ActivityState>

    /**
     * setState delegates here, so both write the same stored state.
     */
    suspend fun updateVentureState(ventureId: Long, ventureState: ActivityState)

    /**
     * The last venture whose stored state has this name, or null when there is none.
     */
    suspend fun loadVentureByState(state: String): LocalVenture?

    /**
     * Removes the ventures that are still running, paused or disconnected.
     */
    suspend fun deleteActiveVentures()

    suspend fun observeLastFinishedVenture(): Flow<LocalVenture?>

    /**
     * Ids of the ventures not finished yet (running, paused, auto-paused or disconnected), in the
     * order the database returns them.
     */
    suspend fun getVentureIds(): List<Long>

    /**
     * Creates a new running venture with this name and returns its id.
     */
    suspend fun fetchVentureId(ventureName: String): Long

    /**
     * The default returns exactly observeVentureState's flow. Overriding only one of the two makes
     * them differ.
     */
    fun observeActivityState(ventureId: Long): Flow<ActivityState> = observeVentureState(ventureId)

    /** Stores [state] as the state of the venture with this id (the live display's pause). */
    suspend fun setState(ventureId: Long, state: ActivityState) = updateVentureState(ventureId, state)
}
