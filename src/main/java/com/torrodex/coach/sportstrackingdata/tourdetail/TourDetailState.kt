/*
 * Immutable UI state for the tour detail screen. By default nothing is loading, there is no tour
 * and no error, and the tour is not imported.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import com.torrodex.coach.sportstrackingdata.tour.Tour

data class TourDetailState(
    val isLoading: Boolean = false,
    val data: Tour? = null,
    val error: String? = null,
    val isAlreadyImported: Boolean = false
)
