/*
 * Settings view model exposing a LiveData driven by SettingsFlowForwardCoroutine and a LiveData of
 * Event-wrapped SettingsEvent values.
 */
package com.torrodex.ebike.unsorted.viewmodels.dashboard

import com.torrodex.coach.sportstrackingdata.bluetooth4.TrackingViewModel
import com.torrodex.coach.sportstrackingdata.dashboard.SettingsFlowForwardCoroutine
import com.torrodex.coach.sportstrackingdata.permissions.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.userdataexport.UserDataDependencies
import kotlin.coroutines.EmptyCoroutineContext

class SettingsViewModel(
        trackEventUseCase: AnalyticsTracker,
        val stdManager: UserDataDependencies,
        val preferencesManager: PreferenceStore
) : TrackingViewModel<Unit>(trackEventUseCase) {

    /**
     * The builder keeps its block running for 5000 ms after the last active observer leaves before
     * cancelling it, so brief stops such as configuration changes do not restart it.
     */
    val pollingTimer = liveData(EmptyCoroutineContext, 5000L, SettingsFlowForwardCoroutine(this))

    /**
     * Internal, so only code in this module can post to it.
     */
    internal val uiState = MutableLiveData<Event<SettingsEvent>>()

}
