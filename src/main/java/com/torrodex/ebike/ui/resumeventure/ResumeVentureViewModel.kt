package com.torrodex.ebike.ui.resumeventure

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.coach.sportstrackingdata.tours.AppStateProvider
import com.torrodex.coach.sportstrackingdata.tours.TourPlaybackHolder
import com.torrodex.coach.sportstrackingdata.tracking.VentureShutdownHandler
import kotlinx.coroutines.launch

/**
 * State of the screen that offers to continue or delete a ride left unfinished: the ride goes on
 * through [appStateProvider], and is deleted through the session repository.
 */
class ResumeVentureViewModel(
    private val sessionRepository: VentureShutdownHandler,
    val appStateProvider: AppStateProvider,
    private val tourPlaybackHolder: TourPlaybackHolder
) : ViewModel() {

    /** Turns true once the unfinished ride has been deleted; the screen then closes. */
    val isDeleted = MutableLiveData(false)

    /** The tour being ridden, if any, whose live display the ride goes on in. */
    suspend fun getOngoingTour(): Tour? = appStateProvider.getOngoingTour()

    /**
     * Deletes the unfinished ride: the tracking service stops, the venture is dropped as one that
     * never started, and no tour ride is recorded any more.
     */
    fun confirmDelete() {
        // viewModelScope runs on the main thread, which isDeleted.value needs. If the view model
        // is cleared first, the work is cancelled and isDeleted stays false.
        viewModelScope.launch {
            sessionRepository.finishVenture(true)
            tourPlaybackHolder(null)
            // Set only after both steps, so the screen never closes while the ride is still being
            // dropped.
            isDeleted.value = true
        }
    }
}
