/*
 * Mirrors the saved-place list into itinerary state by collecting the view model's place flow, and
 * each emission replaces placeSavedState.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay

import com.torrodex.ebike.ui.liveDisplayv2.ItineraryViewModel

class SuggestionsObserver(
    private val viewModel: ItineraryViewModel
) {
    suspend operator fun invoke() {
        try {
            // collect keeps invoke suspended as long as the flow emits, and an exception from the
            // flow ends collection and is logged.
            viewModel.getPlaceLocationUseCase.execute()
                .collect { listPlace ->
                    viewModel.itineraryState.value = viewModel.itineraryState.value.copy(
                        placeSavedState = listPlace
                    )
                }
            
        } catch (e: Exception) {
            viewModel.logNonFatalExceptionUseCase(Throwable("No internet connexion"))
        }

    }

}
