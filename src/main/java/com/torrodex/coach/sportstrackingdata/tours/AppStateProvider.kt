package com.torrodex.coach.sportstrackingdata.tours

import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.coach.sportstrackingdata.tours2.TourRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Tour ride state: which tour, if any, is being ridden. It is recorded by [TourPlaybackHolder]
 * when a tour ride starts and cleared when the ride ends.
 */
class AppStateProvider(val repository: TourRepository) {

    /** The tour whose ride is in progress, or null when the ride in progress has no tour. */
    suspend fun getOngoingTour(): Tour? = withContext(Dispatchers.IO) { repository.getOngoingTour() }

    /** Suspends until the tour ride state is read and returns the tour being ridden, if any. */
    suspend fun awaitState(): Tour? = getOngoingTour()

    /**
     * Whether the ride left unfinished is to go on; the resume screen opens its live display once
     * it turns true.
     */
    val activityState = MutableStateFlow(false)

    /** Marks the unfinished ride as going on (true) or not. */
    fun toggleActivityState(active: Boolean) {
        // A StateFlow drops a value equal to the current one, so setting the same state twice
        // emits once.
        activityState.value = active
    }

    /** Whether a tour ride was left running when the app stopped, waiting to be taken up again. */
    suspend fun isPaused(): Boolean = withContext(Dispatchers.IO) { repository.hasOngoingTourId() }

    /** Takes the tour ride up again: the same as [refresh], returning the tour being ridden. */
    suspend fun resume(): Tour? = refresh()

    /**
     * Reads the tour ride state again; a recorded ride whose tour has been deleted since is
     * cleared. Returns the tour being ridden, if any.
     */
    suspend fun refresh(): Tour? = withContext(Dispatchers.IO) {
        val tour = repository.getOngoingTour()
        // A recorded ride whose tour no longer exists is cleared here, so later reads do not find
        // its id again.
        if (tour == null && repository.hasOngoingTourId()) repository.setOngoingTour(null)
        // Null both when no ride was recorded and when a stale one was just cleared.
        tour
    }
}
