package com.torrodex.ebike.ui.ignorebatteryoptimizations

import com.torrodex.coach.sportstrackingdata.bluetooth4.TrackingViewModel
import androidx.lifecycle.MutableLiveData
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.tours.AppStateProvider
import com.torrodex.coach.sportstrackingdata.tour.Tour

class IgnoreBatteryOptimizationsViewModel(
    trackEventUseCase: AnalyticsTracker,
    private val getTourRideStateUseCase: AppStateProvider
) : TrackingViewModel<Unit>(trackEventUseCase) {

    /**
     * Backing LiveData for the dialog state, with no value until one is set; it has no public
     * reader here.
     */
    private val _dialogState = MutableLiveData<Boolean>()

    /** The tour ride state, under the name the ignorebattery coroutine reads it by. */
    val tourRideStateUseCase: AppStateProvider get() = getTourRideStateUseCase

    /** The tour being ridden, if any, read from the tour ride state. */
    suspend fun loadSelectedTour(): Tour? = getTourRideStateUseCase.awaitState()
}
