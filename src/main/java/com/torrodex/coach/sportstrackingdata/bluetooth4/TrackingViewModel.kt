/*
 * Base view model holding a LiveData state of type T and forwarding analytics events to
 * AnalyticsTracker, either every time or once per distinct event.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth4

import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker

abstract class TrackingViewModel<T>(protected val trackEventUseCase: AnalyticsTracker) : ViewModel() {

    val state = MutableLiveData<T>()

    fun track(event: AnalyticsEvent) {
        trackEventUseCase.track(event)
    }

    private val trackedOnceEvents = mutableSetOf<AnalyticsEvent>()

    fun trackOnce(event: AnalyticsEvent) {
        // add returns false for an event already in the set by equals, so repeats are dropped.
        if (trackedOnceEvents.add(event)) {
            trackEventUseCase.track(event)
        }
    }
}
