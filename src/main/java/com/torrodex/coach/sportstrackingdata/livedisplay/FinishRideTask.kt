/*
 * Ends a ride in a fixed order: it stops the foreground service, deletes the venture, sets the
 * state to FINISHED, and then persists the tour ride with null.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay

import com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayViewModel

class FinishRideTask(private val viewModel: TourLiveDisplayViewModel) {
    suspend operator fun invoke() {
        viewModel.ventureForegroundServiceLifecycleManager.stopForegroundService()
        viewModel.deleteVentureUseCase()
        viewModel.assistanceFlow.value = RecordingState.FINISHED
        viewModel.persistTourRideUseCase(null)
    }
}
