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
import com.torrodex.coach.sportstrackingdata.enrollment.IsEnrollmentFeatureAvailableUseCase
import com.torrodex.coach.sportstrackingdata.pairing5.LiveDisplayEvent
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.uniqueproduct.UniqueProductRepository
import com.torrodex.ride.domain.common.bike.BikeItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Pairing screen state holder; every flag starts false, and only the selected-bike lookup and
 * saving a bike act on it.
 */
class LegacyPairingViewModel(
    private val application: Application,
    private val preferencesManager: PreferenceStore,
    private val getSelectedBikeUseCases: BikeSelector,
    connectivityRepository: ConnectivityRepository,
    private val bffRepository: UniqueProductRepository,
    private val clRepository: BikeEnrollment,
    private val isEnrollmentFeatureAvailableUseCase: IsEnrollmentFeatureAvailableUseCase,
    private val logNonFatalExceptionUseCase: NonFatalExceptionLogger,
    private val ioDispatcher: CoroutineDispatcher,
    trackEventUseCase: AnalyticsTracker,
) : TrackingViewModel<LiveDisplayEvent>(trackEventUseCase) {

    /**
     * Keeps the constructor argument under the narrower ConnectivitySource type, so only that
     * interface is reachable from here.
     */
    private val connectivityRepository: ConnectivitySource = connectivityRepository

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
     * Suspends; callers must run it from a coroutine and handle a null result when no bike is
     * paired.
     */
    suspend fun getSelectedBike() = getSelectedBikeUseCases.findPairedBike()

    /**
     * Returns before the save finishes; the write is tied to viewModelScope, so it is cancelled if
     * the view model is cleared first.
     */
    fun saveBike(bike: BikeItem) {
        viewModelScope.launch {
            preferencesManager.saveDevice(bike)
        }
    }
}
