/*
 * Stops the foreground service and, when a duration is known, runs the finish use case. For every
 * Boolean that use case emits, it marks the ride FINISHED and persists it. After collection
 * completes, it may run an in-app review check using the parsed duration text and the distance.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay

import timber.log.Timber
import com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayViewModel
import kotlinx.coroutines.flow.FlowCollector

class SaveLastValueTask(private val viewModel: TourLiveDisplayViewModel) {
    suspend operator fun invoke() {
        with(viewModel) {
            ventureForegroundServiceLifecycleManager.stopForegroundService()
            if (durationSeconds != null) {
                finishVentureUseCase(durationSeconds!!)
                    .collect(ValueCollector(viewModel))
            }
            try {
                val elapsedTime = TourLiveDisplayViewModel.parseDuration(viewModel.durationText)
                // Both values must be present; a null parse result or a missing distance skips the
                // review check.
                if (elapsedTime != null && distanceKm != null) {
                    checkForInAppReviewAfterVentureUseCase(elapsedTime.toLong(), distanceKm!!)
                }
            } catch (e: Exception) {
                // Any exception from parsing or from the review check is logged and swallowed, so
                // the method still returns normally.
                Timber.d("Error parsing String to Double")
            }
        }
    }

    private class ValueCollector(private val viewModel: TourLiveDisplayViewModel) :
        FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            viewModel.assistanceFlow.value = RecordingState.FINISHED
            viewModel.persistTourRideUseCase(null)
        }
    }
}
