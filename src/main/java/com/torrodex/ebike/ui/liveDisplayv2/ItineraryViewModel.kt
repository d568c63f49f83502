/*
 * Holds the itinerary screen's state in a MutableStateFlow and starts address-suggestion searches
 * and destination saves as coroutines in viewModelScope on the injected ioDispatcher, so they are
 * cancelled when the view model is cleared. Each job builds a helper from this view model and
 * invokes it, and the injected use cases, the dispatcher and the state are public properties that
 * such a helper can read.
 */
package com.torrodex.ebike.ui.liveDisplayv2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import com.torrodex.coach.sportstrackingdata.livedisplay.PlaceSaver
import com.torrodex.coach.sportstrackingdata.livedisplay.SuggestionSearch
import com.torrodex.coach.sportstrackingdata.place.PlaceLocation
import kotlinx.coroutines.launch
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
 * Hilt builds this with all six constructor arguments; the activity reads ioDispatcher to run its
 * suggestions observer on the same dispatcher.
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
     * Public and mutable: it starts from ItineraryState()'s defaults, and any holder of this view
     * model can replace its value.
     */
    val itineraryState = MutableStateFlow(ItineraryState())

    /** Saves the chosen destination. */
    val savePlaceUseCase: SetPlaceLocationUseCase get() = setPlaceLocationUseCase

    /** Looks up address suggestions for [query] near [proximity] into the itinerary state. */
    fun fetchAddressSuggestions(context: Context, query: String, proximity: Point?) {
        // Every call launches a separate search job; earlier searches are not cancelled, so
        // several can run at once.
        viewModelScope.launch(ioDispatcher) { SuggestionSearch(context, query, this@ItineraryViewModel, proximity)() }
    }

    /** Saves [place] as the destination and follows the last saved place in the itinerary state. */
    fun savePlace(place: PlaceLocation) {
        // Like the search, each call is an independent job off the main thread, with nothing
        // ordering two saves against each other.
        viewModelScope.launch(ioDispatcher) { PlaceSaver(this@ItineraryViewModel, place)() }
    }

}
