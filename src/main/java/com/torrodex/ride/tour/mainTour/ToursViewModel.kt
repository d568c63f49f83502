/*
 * Drives the tours screen from the tour history, exposing TourState through stateFlow, which
 * mirrors state eagerly from construction. start reads whether GPX import is available into a
 * LiveData, and loadTours marks the list as loading, then lets each emitted history replace the
 * list together with that flag. Rename and delete are launched in viewModelScope and do not touch
 * state themselves; only loadTours writes it.
 */
package com.torrodex.ride.tour.mainTour

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.tours.TourListProvider as FeatureFlagHolder
import com.torrodex.coach.sportstrackingdata.tours.TourSelector as GetToursHistoryUseCase
import com.torrodex.coach.sportstrackingdata.tours.TourRefreshUseCase as TourHolder
import com.torrodex.coach.sportstrackingdata.tours.TourUpdateUseCase as TourRepository
import com.torrodex.coach.sportstrackingdata.tours.TourState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ToursViewModel(
    private val getToursHistoryUseCase: GetToursHistoryUseCase,
    private val isToursFeatureAvailableUseCase: FeatureFlagHolder,
    private val renameTourUseCase: TourRepository,
    private val deleteTourFromHistoryUseCase: TourHolder
) : ViewModel() {

    private val state = MutableStateFlow(TourState())
    val stateFlow = state.stateIn(viewModelScope, SharingStarted.Eagerly, TourState())

    /**
     * Holds the import flag set by start, not the list's loading status; it starts false, so
     * histories emitted before start completes report import as unavailable.
     */
    private val loading = MutableLiveData(false)

    /**
     * Reads whether the GPX import is available; the next emitted history carries it.
     */
    fun start() {
        viewModelScope.launch {
            loading.value = isToursFeatureAvailableUseCase()
        }
    }

    fun renameTour(tour: com.torrodex.coach.sportstrackingdata.tour.Tour, name: String) {
        viewModelScope.launch { renameTourUseCase(tour, name) }
    }

    fun deleteTour(tour: com.torrodex.coach.sportstrackingdata.tour.Tour) {
        viewModelScope.launch { deleteTourFromHistoryUseCase(tour) }
    }

    fun loadTours() {
        viewModelScope.launch {
            // isLoading stays true until the history flow first emits; if it never emits, the list
            // remains in its loading state.
            state.update { currentState ->
                currentState.copy(
                    isLoading = true
                )
            }

            // Each emitted history replaces the tour list and ends the loading state
            getToursHistoryUseCase().collect { tours ->
                state.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        isImportGpxAvailable = loading.value ?: false,
                        data = tours
                    )
                }
            }
        }
    }
}
