package com.torrodex.coach.sportstrackingdata.tours

import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.coach.sportstrackingdata.tours2.TourRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Records the tour being ridden so that [AppStateProvider] can bring its live display back;
 * null clears it when the ride is finished or dropped.
 */
class TourPlaybackHolder(val repository: TourRepository) {

    /**
     * The write runs on the IO dispatcher, so callers may start it from the main thread.
     */
    suspend fun persist(tour: Tour?) = withContext(Dispatchers.IO) { repository.setOngoingTour(tour) }

    /**
     * Lets callers write holder(tour) for persist(tour).
     */
    suspend operator fun invoke(tour: Tour?) = persist(tour)
}
