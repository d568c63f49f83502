/*
 * Adapts the fragment into a (Tour, Bitmap?) callback that stores the snapshot through the view
 * model and then navigates on.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import android.graphics.Bitmap

import androidx.compose.ui.platform.ComposeView

import com.torrodex.coach.sportstrackingdata.tour.Tour

class TourSnapshotCallback(private val fragment: TourDetailFragment, private val composeView: ComposeView) : (Tour, Bitmap?) -> Unit {

    override fun invoke(tour: Tour, snapshot: Bitmap?) {
        // Saving is requested before navigating, and it uses the ComposeView's context.
        fragment.viewModel.saveSnapshot(tour, snapshot, composeView.context)
        fragment.tourNavigationListener.onNavigate()
    }
}
