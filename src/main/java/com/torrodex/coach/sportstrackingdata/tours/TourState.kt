package com.torrodex.coach.sportstrackingdata.tours

import com.torrodex.coach.sportstrackingdata.tour.Tour

/**
 * A null data means no list has been delivered yet, which differs from an empty list of tours.
 */
data class TourState(
    val isLoading: Boolean = false,
    val isImportGpxAvailable: Boolean = false,
    val data: List<Tour>? = null,
    val error: String? = null
) {
    /** The tours of the list (same as data). */
    val tours: List<Tour>? get() = data
}
