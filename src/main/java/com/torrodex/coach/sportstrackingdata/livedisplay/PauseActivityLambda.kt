package com.torrodex.coach.sportstrackingdata.livedisplay

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayViewModel

/**
 * Sets the tracked activity to paused when a value is present.
 */
suspend fun TourLiveDisplayViewModel.pauseActivity() {
	// When durationSeconds is null nothing is written, so the stored state stays as it was.
	durationSeconds?.let {
		pauseRideUseCase.repository.setState(it.toLong(), ActivityState.PAUSED)
	}
}
