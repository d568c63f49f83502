package com.torrodex.coach.sportstrackingdata.tour

/**
 * Implemented by the activity that hosts the tour detail.
 */
interface TourNavigationListener {
    /** Back from the tour detail. */
    fun onNavigate()

    /** The tour detail is done (saved or cancelled). */
    fun closeTourDetail()

    /** Navigate the tour. */
    fun editTour(tour: Tour)

    /** The tour detail view is gone. */
    fun onTourDetailDestroyed()
}
