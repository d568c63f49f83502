/*
 * Launches a coroutine on the IO dispatcher that deletes the given tour's record, found by its id,
 * from the repository's data source.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.tours2.TourRepository
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ride.tour.detail.TourDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun TourDetailViewModel.saveTour(tour: Tour) = viewModelScope.launch(Dispatchers.IO) {
    with(tourUseCase.repository as TourRepository) {
        // A tour with a null id is left alone, and nothing is deleted.
        tour.id?.let { dataSource.delete(it.toLong()) }
    }
}
