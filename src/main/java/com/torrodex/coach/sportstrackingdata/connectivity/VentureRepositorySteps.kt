package com.torrodex.coach.sportstrackingdata.connectivity

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.coach.sportstrackingdata.units.Metres
import com.torrodex.coach.sportstrackingdata.units.Quantity
import com.torrodex.coach.sportstrackingdata.venture.VentureRepository
import kotlin.time.Duration

/**
 * Stores [state] as the state of the venture with this local id.
 */
internal suspend fun VentureRepository.updateState(ventureId: Long, state: ActivityState) =
    updateVentureState(ventureId, state)

/**
 * Sends the recorded venture; Success once the remote side accepted it.
 */
internal suspend fun VentureRepository.fetchVenture() = finishVenture()

/**
 * Drops the local copy of a venture the remote side accepted.
 */
internal suspend fun VentureRepository.markSynced(ventureId: Long) = deleteVenture(ventureId)

/**
 * The states of the venture with this local id, as they change.
 */
internal fun VentureRepository.observeMetrics(ventureId: Long) = observeVentureState(ventureId)

/**
 * The running totals (moving time and distance) of the ongoing venture.
 */
internal fun VentureRepository.retrieveCurrentState() = observeVenture()

/**
 * The average speed over [duration] for [distance], as [Quantity.SpeedDivider.speedOf] gives it.
 */
internal fun Quantity.SpeedDivider.of(duration: Duration, distance: Metres) = speedOf(duration, distance)
