package com.torrodex.coach.sportstrackingdata.venture

import com.torrodex.coach.sportstrackingdata.activity.ActivitySample
import com.torrodex.coach.sportstrackingdata.result.Result2
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.time.ZonedDateTime

/**
 * The venture being recorded: its running totals, its state and its upload once finished.
 */
interface VentureRepository {

    /** Duration in movement and distance of the ongoing venture. */
    val state: StateFlow<ActivitySample>

    /**
     * Returns the StateFlow itself, so a new collector gets the current totals at once and equal
     * consecutive values are not re-emitted.
     */
    fun observeVenture(): Flow<ActivitySample> = state

    fun observeVentureState(ventureId: Long): Flow<ActivityState>

    suspend fun updateVentureState(ventureId: Long, ventureState: ActivityState)

    /**
     * updateVenture forwards here under a suppressed warning, so implementations must still
     * provide this.
     */
    @Deprecated("Replaced by startVenture")
    fun createVenture(ventureId: Long, ventureName: String, zonedDateTime: ZonedDateTime)

    /**
     * Sends the recorded venture as an activity, then deletes it locally.
     */
    suspend fun finishVenture(): Result2<Boolean>

    suspend fun deleteActiveVentures()

    suspend fun deleteVenture(ventureId: Long)

    /**
     * Starts recording the venture that has this local id, name and start time.
     */
    @Suppress("DEPRECATION")
    fun updateVenture(ventureId: Long, ventureName: String, zonedDateTime: ZonedDateTime) =
        createVenture(ventureId, ventureName, zonedDateTime)
}
