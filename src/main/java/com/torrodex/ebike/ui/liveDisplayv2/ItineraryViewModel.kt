package com.torrodex.ebike.ui.liveDisplayv2

import androidx.lifecycle.ViewModel
import com.torrodex.coach.sportstrackingdata.livedisplay.ItineraryState
import com.torrodex.coach.sportstrackingdata.crashreport.NonFatalExceptionLogger
import com.torrodex.coach.sportstrackingdata.itinerary.RouteStepsUseCase as GetLastPlaceLocationUseCase
import com.torrodex.coach.sportstrackingdata.itinerary.RouteProgressUseCase as GetPlaceLocationUseCase
import com.torrodex.coach.sportstrackingdata.itinerary.RouteResetUseCase as SetPlaceLocationUseCase
import com.torrodex.coach.sportstrackingdata.geometry.GeometryUseCase as RouteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

/**
 * Hilt supplies every dependency, including the dispatcher that the activity uses to run the
 * suggestions observer off the main thread.
 */
@HiltViewModel
class ItineraryViewModel @Inject constructor(
    val getPlaceLocationUseCase: GetPlaceLocationUseCase,
    val getLastPlaceLocationUseCase: GetLastPlaceLocationUseCase,
    val setPlaceLocationUseCase: SetPlaceLocationUseCase,
    val getDistanceAndDurationUseCase: RouteRepository,
    val logNonFatalExceptionUseCase: NonFatalExceptionLogger,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * This is mutable and public, so any holder of the view model can replace the itinerary state.
     * It starts from a default ItineraryState.
     */
    val itineraryState = MutableStateFlow(ItineraryState())

    /** Saves the chosen destination. */
    val savePlaceUseCase: SetPlaceLocationUseCase get() = setPlaceLocationUseCase

}
