/*
 * Publishes a known tour, possibly null, to the detail view model's state, flagged as already
 * imported and with loading and error cleared.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ride.tour.detail.TourDetailViewModel
import kotlinx.coroutines.flow.update

internal class SetTourSuspendLambda(
    private val viewModel: TourDetailViewModel,
    private val tour: Tour?,
) {
    operator fun invoke() {
        viewModel.state.update {
            it.copy(isLoading = false, data = tour, error = null, isAlreadyImported = true)
        }
    }
}
