package com.torrodex.ebike.unsorted.viewmodels.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.bike3.BikeNameProvider
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.bluetooth4.TrackingViewModel
import com.torrodex.coach.sportstrackingdata.pairing5.LiveDisplayEvent
import com.torrodex.coach.sportstrackingdata.permissions.Event
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model for the equipment dashboard; blocking repository calls run on ioDispatcher, which is
 * injected so it can be replaced.
 */
class DashboardEquipmentViewModel(
    val connectivityRepository: ConnectivityRepository,
    private val bikeDataRepository: BikeNameProvider,
    trackEventUseCase: AnalyticsTracker,
    val ioDispatcher: CoroutineDispatcher
) : TrackingViewModel<LiveDisplayEvent>(trackEventUseCase) {

    val enabled = true

    /**
     * Null until loadBikeName posts a result, so observers must handle a missing name.
     */
    private val bikeName = MutableLiveData<String?>(null)
    val bikeNameState: LiveData<String?> = bikeName

    /** Connection events of the bike, for the equipment card. */
    val connectionState: LiveData<LiveDisplayEvent> get() = state

    val sensorValue = MutableLiveData<Int?>()
    val sensorValueObservable: LiveData<Int?> = sensorValue

    internal val statusEvents = MutableLiveData<Event<String?>>()
    val statusEventsObservable: LiveData<Event<String?>> = statusEvents
    internal var refreshJob: Job? = null
    internal var loadJob: Job? = null

    /** False until the connectivity observer has been started once; sent with disconnect events. */
    var initialized = false

    fun startConnectivityObserver() {
        // Cancels any earlier collection first, so repeated calls never leave two collectors
        // posting to the same state.
        refreshJob?.cancel()
        initialized = true
        refreshJob = viewModelScope.launch(ioDispatcher) {
            // Collection runs until refreshJob is cancelled or viewModelScope is cleared.
            connectivityRepository.getConnectedBike(false)
                .collect(ConnectivityStateCollector(viewmodel = this@DashboardEquipmentViewModel))
        }
    }

    /**
     * Connects to the bike bonded at system level whose address is stored, through the same
     * connectivity observation as the dashboard start.
     */
    fun connectBondedDevice() {
        startConnectivityObserver()
    }

    /**
     * Loads the stored equipment again; its address then goes through the bonded-device check,
     * which reconnects to it or opens pairing.
     */
    fun reload() {
        viewModelScope.launch(ioDispatcher) {
            com.torrodex.coach.sportstrackingdata.dashboard.ApplyEquipmentState(this@DashboardEquipmentViewModel)()
        }
    }

    fun loadBikeName() {
        // Not stored in a job, so overlapping calls can each post a name and the last one to
        // finish wins.
        viewModelScope.launch(ioDispatcher) {
            // postValue is required because this runs off the main thread; setValue would throw
            // there.
            bikeName.postValue(bikeDataRepository.getBikeName())
        }
    }

}
