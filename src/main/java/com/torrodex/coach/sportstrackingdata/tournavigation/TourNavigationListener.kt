package com.torrodex.coach.sportstrackingdata.tournavigation

import android.net.Uri
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ride.tour.ToursNavigationListener

/**
 * Tour navigation of the host activity: the tours list and the tour detail call it through their
 * own listener types, which this one serves on top of the host's four screen changes.
 */
interface TourNavigationListener : ToursNavigationListener,
    com.torrodex.coach.sportstrackingdata.tour.TourNavigationListener {

    /** Shows the bottom bars again. */
    fun showBars()

    /** Shows the tours list. */
    fun showMainFragment()

    /** Shows the tour detail for a GPX file (when gpxUri is given) or for a saved tour. */
    fun openGpxOrTour(gpxUri: Uri?, gpxName: String?, tour: Tour?)

    /** Starts the live display of a tour. */
    fun openLiveTour(tour: Tour?)

    /**
     * Both listener types end on these four host calls; backing out of the detail and closing it
     * both show the tours list.
     */
    override fun openTour(uri: Uri?, name: String?, tour: Tour?) = openGpxOrTour(uri, name, tour)

    override fun startTour(tour: Tour) = openLiveTour(tour)

    override fun onNavigate() = showMainFragment()

    override fun closeTourDetail() = showMainFragment()

    /**
     * Editing a tour opens its live display, the same as starting it.
     */
    override fun editTour(tour: Tour) = openLiveTour(tour)

    /**
     * The bars return only once the detail view is gone.
     */
    override fun onTourDetailDestroyed() = showBars()
}
