package com.torrodex.ebike.ui.pairing.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.bike.BikeSelector
import com.torrodex.coach.sportstrackingdata.bike2.BikeEnrollment
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.bluetooth4.TrackingViewModel
import com.torrodex.coach.sportstrackingdata.connectivity.ConnectivitySource
import com.torrodex.coach.sportstrackingdata.crashreport.NonFatalExceptionLogger
import com.torrodex.coach.sportstrackingdata.tours.TourStateProvider as IsEnrollmentFeatureAvailableUseCase
import com.torrodex.coach.sportstrackingdata.pairing5.LiveDisplayEvent
import com.torrodex.coach.sportstrackingdata.pairing5.SaveConsents
import com.torrodex.coach.sportstrackingdata.pairing5.checkPermission
import com.torrodex.coach.sportstrackingdata.pairing5.enrollDeviceTask
import com.torrodex.coach.sportstrackingdata.pairing5.loadEnrollmentFlag
import com.torrodex.coach.sportstrackingdata.pairing5.loadEnrollmentTask
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.uniqueproduct.UniqueProductRepository
import com.torrodex.ride.data.preference.model.Consents
import com.torrodex.ride.domain.common.bike.BikeItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Pairing screen state holder; every flag starts false, and only the selected-bike lookup and
 * saving a bike act on it.
 */
class LegacyPairingViewModel(
    val application: Application,
    val preferencesManager: PreferenceStore,
    private val getSelectedBikeUseCases: BikeSelector,
    connectivityRepository: ConnectivityRepository,
    val bffRepository: UniqueProductRepository,
    val clRepository: BikeEnrollment,
    val isEnrollmentFeatureAvailableUseCase: IsEnrollmentFeatureAvailableUseCase,
    val logNonFatalExceptionUseCase: NonFatalExceptionLogger,
    val ioDispatcher: CoroutineDispatcher,
    trackEventUseCase: AnalyticsTracker,
) : TrackingViewModel<LiveDisplayEvent>(trackEventUseCase) {

    /**
     * Keeps the constructor argument under the narrower ConnectivitySource type, so only that
     * interface is reachable from here.
     */
    val connectivityRepository: ConnectivitySource = connectivityRepository

    private val _isLoading = MutableStateFlow(false)
    /**
     * Exposed as the mutable flow itself, so observers can also write to it.
     */
    val isLoading = _isLoading

    private val _isConnected = MutableStateFlow(false)
    val isConnected = _isConnected

    private val _isPaired = MutableStateFlow(false)
    val isPaired = _isPaired

    private val _isSaving = MutableStateFlow(false)
    val isSaving = _isSaving

    private val _isError = MutableStateFlow(false)
    val isError = _isError

    private val _isCompleted = MutableStateFlow(false)
    val isCompleted = _isCompleted

    /**
     * The names the pairing screens and tasks use for the flags above; each is the same flow.
     */
    val isLoadingState get() = _isLoading
    val isSavingStarted get() = _isSaving
    val isEnrollmentError get() = _isError
    val isCompletedState get() = _isCompleted
    val isErrorState get() = _isError

    /**
     * Events for the screen, kept in the tracking view model's state.
     */
    val liveDisplayEvents get() = state

    /**
     * Set by UpdateCheckListener from the firmware update check.
     */
    val isUpdateAvailable = MutableStateFlow(false)

    /**
     * Whether the connected, enrolled bike has a firmware update waiting; the dashboard card shows
     * its update button while it is true.
     */
    val loadingState get() = isUpdateAvailable

    /**
     * Checks the enrolled bike for a firmware update, whose answer lands in isUpdateAvailable.
     * With forceRefreshEquipments the previous answer is dropped first, so the update button stays
     * hidden until the new one arrives.
     */
    suspend fun loadEquipments(forceRefreshEquipments: Boolean) {
        if (forceRefreshEquipments) isUpdateAvailable.value = false
        loadEnrollmentTask(this)
    }

    /**
     * Suspends; callers must run it from a coroutine and handle a null result when no bike is
     * paired.
     */
    suspend fun getSelectedBike() = getSelectedBikeUseCases.findPairedBike()

    /**
     * The same lookup, under the name the help pages use.
     */
    suspend fun selectedBike() = getSelectedBike()

    /**
     * Returns before the save finishes; the write is tied to viewModelScope, so it is cancelled if
     * the view model is cleared first.
     */
    /**
     * Stores the accepted pairing consents; PairingFragment reads them to skip the consents screen.
     */
    suspend fun startPairing(consents: Consents) = SaveConsents(this, consents)()

    /**
     * Reads the stored enrollment flag into isLoading; LegacyPairingFragment pairs the bike once it
     * is true.
     */
    fun startPairingFlow() = loadEnrollmentFlag(this)

    /**
     * Reports Enrolling when the bike is not connected.
     */
    suspend fun observeResults() = checkPermission(this)

    /**
     * Enrolls the connected bike; force is passed on to the enrollment.
     */
    suspend fun pairBike(force: Boolean) = enrollDeviceTask(this, force)

    fun saveBike(bike: BikeItem) {
        viewModelScope.launch {
            preferencesManager.saveDevice(bike)
        }
    }
}
