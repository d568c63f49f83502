/*
 * Closes the live display activity once the view model's assistanceState flow reports FINISHED;
 * invoke suspends for as long as that collection runs.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay

import com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FinishObserver(private val activity: TourLiveDisplayActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.tourViewModel.assistanceState.collect(FinishEmitter(activity))
    }

    private class FinishEmitter(private val activity: TourLiveDisplayActivity) :
        FlowCollector<RecordingState> {
        override suspend fun emit(value: RecordingState) {
            when (value) {
                // Only FINISHED ends the screen; every other state is ignored and collection
                // carries on.
                RecordingState.FINISHED -> activity.finish()
                else -> {}
            }
        }
    }
}
