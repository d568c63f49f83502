/*
 * Stores one place through the view model's save use case, then starts a background collection
 * that mirrors the most recent saved place into itinerary state. That collection runs in
 * viewModelScope, so it keeps going after invoke returns.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay

import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.place.PlaceLocation
import com.torrodex.ebike.ui.liveDisplayv2.ItineraryViewModel
import kotlinx.coroutines.launch

class PlaceSaver(
    private val viewModel: ItineraryViewModel,
    private val placeSaved: PlaceLocation,

) {

    suspend operator fun invoke() {
        viewModel.savePlaceUseCase.execute(placeSaved)
        // Each call launches a new collector on ioDispatcher and returns without waiting for it,
        // and every emission overwrites lastPlaceSavedState.
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            try {
                viewModel.getLastPlaceLocationUseCase.execute()
                    .collect { placeLocation ->
                        viewModel.itineraryState.value = viewModel.itineraryState.value.copy(
                            lastPlaceSavedState = placeLocation
                        )
                    }

            } catch (e: Exception) {
                // Logs a fixed message whatever the exception was, and collection stops at that
                // point.
                viewModel.logNonFatalExceptionUseCase(Throwable("No internet connexion"))
            }
        }
    }
}
