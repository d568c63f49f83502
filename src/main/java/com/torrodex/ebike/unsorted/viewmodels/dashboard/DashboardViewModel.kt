/*
 * Backs the dashboard's list of rides. It keeps a DashboardState in ventureState, which
 * StateCollector and RecentActivitiesLoader2 fill while running on Dispatchers.IO in
 * viewModelScope with this view model passed in. It also hands those helpers and the UI the ride
 * repositories, the work manager holder and an analytics passthrough.
 */
package com.torrodex.ebike.unsorted.viewmodels.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.summary.ActivitySummaryFetcher
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.tk.WorkManagerHolder
import com.torrodex.coach.sportstrackingdata.venture.VentureRemoteGateway
import com.torrodex.coach.sportstrackingdata.venture.VentureRemoteStore
import com.torrodex.coach.sportstrackingdata.venture.VentureRepositories
import com.torrodex.ebike.ui.service.localventure.VentureForegroundService
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class DashboardViewModel(
    private val ventureForegroundServiceLifecycleManager: VentureForegroundService.ServiceLauncher,
    val getVenturesUseCase: VentureRemoteStore,
    private val renameVentureUseCase: VentureRemoteGateway,
    private val localVentureRepository: VentureRepositoryImpl,
    val deleteVentureUseCase: VentureRepositories,
    private val workerManager: WorkManagerHolder,
    connectivityRepository: ConnectivityRepository,
    private val trackEventUseCase: AnalyticsTracker,
    val getLastVentureUseCase: ActivitySummaryFetcher
) : ViewModel() {

    /**
     * Public and mutable so the helper classes can write to it. Because they write from IO
     * coroutines, their writes need postValue rather than setting the value directly.
     */
    val ventureState = MutableLiveData<DashboardState>()
    val ventureStateObservable: LiveData<DashboardState> = ventureState

    private val extraState = MutableLiveData<Any>()
    private val extraEvents = MutableLiveData<Any>()

    /**
     * Tracks only the collection started by startCollectingState; coroutines from freshLoad are
     * not kept here.
     */
    private var syncJob: Job? = null
    /**
     * Switches to Dispatchers.IO, so it can be called from the main thread. It returns true as
     * soon as at least one running ride id is stored, and an empty list gives false.
     */
    suspend fun hasLocalVentures(): Boolean =
        withContext(Dispatchers.IO) {
            localVentureRepository.loadRunningVentureIds().isNotEmpty()
        }

    /**
     * Used by the rename flow to reach the remote activities.
     */
    val ventureRemoteGateway: VentureRemoteGateway get() = renameVentureUseCase

    /**
     * Gives access to the work manager that sends the recorded rides.
     */
    val synchronizationOrchestrator: WorkManagerHolder get() = workerManager

    /**
     * The function shares its name with the constructor property, and inside the body the name
     * resolves to the tracker property.
     */
    fun trackEventUseCase(event: AnalyticsEvent) {
        trackEventUseCase.track(event)
    }

    /**
     * Renames a remote ride, then reloads the two latest rides into [ventureState].
     */
    fun freshLoad(ventureId: String, newName: String) {
        // Each call launches on its own, so two quick renames can run at once and finish in either
        // order.
        viewModelScope.launch(Dispatchers.IO) {
            RecentActivitiesLoader2(this@DashboardViewModel, ventureId, newName).run()
        }
    }

    /**
     * (Re)starts collecting the ride summary into [ventureState]; a previous collection is
     * cancelled first, so repeated calls keep a single one running.
     */
    fun startCollectingState() {
        // Cancellation is cooperative, so the old collection stops only at its next suspension
        // point and may briefly overlap the new one.
        syncJob?.cancel()
        syncJob = viewModelScope.launch(Dispatchers.IO) {
            StateCollector(this@DashboardViewModel).collectState()
        }
    }

}
