package com.torrodex.ebike.ui.pairing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.bike.BikeSelector
import com.torrodex.coach.sportstrackingdata.bike3.BikeNameProvider
import com.torrodex.coach.sportstrackingdata.bike10.BikeDataResetter
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry as DeviceLookup
import com.torrodex.coach.sportstrackingdata.tours.TourStateProvider as IsEnrollmentFeatureAvailableUseCase
import com.torrodex.coach.sportstrackingdata.pairing5.LoadEnrollmentState
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PairingCompletionViewModel(
    val clearBikeDataUseCase: BikeDataResetter,
    val getSelectedBikeUseCases: BikeSelector,
    val preferencesManager: PreferenceStore,
    val bikeDataRepository: BikeNameProvider,
    val isEnrollmentFeatureAvailableUseCase: IsEnrollmentFeatureAvailableUseCase,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading
    val isLoadingState get() = _isLoading
    val preferenceStore get() = preferencesManager
    /** The selected bike's data, as the dashboard reads the device id from it. */
    val repository get() = bikeDataRepository

    /**
     * Sets isLoading to whether IoT enrollment is available, which LaunchPairingObservers watches.
     */
    fun loadCompletion() {
        viewModelScope.launch(ioDispatcher) { LoadEnrollmentState(this@PairingCompletionViewModel)() }
    }

    // Looks up the enrolled device for the EPC, copies its EPC and serial number
    // onto the selected bike, then calls back on the main thread
    fun verifyEpc(epc: String?, isIt: () -> Unit, isNot: () -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            epc ?: return@launch
            // Inside apply, this is the enrolled device, so this.epc and this.serialNumber are the
            // device values, not the bike's.
            DeviceLookup.findDevice(epc).apply {
                if (this == null) {
                    withContext(Dispatchers.Main) { isNot() }
                    return@launch
                }
                // With no paired bike, nothing is saved but isIt still runs below.
                getSelectedBikeUseCases.findPairedBike()?.let {
                    it.epc = this.epc
                    it.serialNumber = this.serialNumber
                    // The save runs in its own coroutine, so isIt may fire before the bike details
                    // are stored.
                    viewModelScope.launch(ioDispatcher) {
                        bikeDataRepository.saveBikeDetails(it)
                    }
                }
            }
            withContext(Dispatchers.Main) { isIt() }
        }
    }

}
