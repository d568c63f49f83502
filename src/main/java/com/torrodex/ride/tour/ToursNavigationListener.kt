package com.torrodex.ride.tour

import android.net.Uri
import com.torrodex.coach.sportstrackingdata.tour.Tour

/**
 * Implemented by the activity that hosts the tours list.
 */
interface ToursNavigationListener {
    /**
     * Opens the tour detail: for a GPX file picked by the user when uri is given (name is the
     * name given to it), otherwise for the saved tour.
     */
    fun openTour(uri: Uri? = null, name: String? = null, tour: Tour? = null)

    /** Starts riding the tour. */
    fun startTour(tour: Tour)
}
