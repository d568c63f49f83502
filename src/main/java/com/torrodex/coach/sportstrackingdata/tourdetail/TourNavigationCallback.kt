/*
 * Wraps the fragment's navigation listener as a no-argument function that calls onNavigate.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

class TourNavigationCallback(private val fragment: TourDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.tourNavigationListener.onNavigate()
    }
}
