/*
 * Holds the itinerary screen state; the other classes in this package change single fields through
 * copy() on the view model's itineraryState.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay

import com.torrodex.coach.sportstrackingdata.place.PlaceLocation
import com.mapbox.api.geocoding.v5.models.CarmenFeature

data class ItineraryState(
    val isLoading: Boolean = false,
    val duration: String = "",
    val distance: String = "",
    val suggestion: List<CarmenFeature> = emptyList(),
    val placeSavedState: List<PlaceLocation> = emptyList(),
    val lastPlaceSavedState: PlaceLocation? = null,
)
