/*
 * Receives a movement flag and adds one TICK_INTERVAL to the venture's time totals. Each value
 * adds to the recorder's total duration, then to either pause or movement duration for this
 * venture in the local repository. Only movement values grow the in-memory state duration and the
 * summary.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.nn.Metric
import kotlinx.coroutines.flow.FlowCollector

internal class DurationTracker(
    private val controller: TrackingController,
    private val ventureId: Long
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateDuration(value)
    }

    private suspend fun updateDuration(isInMovement: Boolean) {
        val recorder = controller.ventureRepository
        recorder.updateTotalDuration(TrackingController.TICK_INTERVAL)
        if (!isInMovement) {
            controller.localVentureRepository.addPauseDuration(
                ventureId,
                TrackingController.TICK_INTERVAL
            )
            return
        }
        controller.localVentureRepository.addMovementDuration(
            ventureId,
            TrackingController.TICK_INTERVAL
        )
        recorder.mutableState.value = recorder.state.value.copy(
            duration = recorder.state.value.duration +
                TrackingController.TICK_INTERVAL
        )
        // The summary holds movement duration in whole seconds, so 90.7 s of state duration is
        // stored as 90.0.
        recorder.venture?.summary?.put(
            Metric.MOVEMENT_DURATION.id,
            recorder.state.value.duration.inWholeSeconds.toDouble()
        )
    }
}
