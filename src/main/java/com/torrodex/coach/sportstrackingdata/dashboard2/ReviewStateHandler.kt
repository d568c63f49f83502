/*
 * Reacts to each InAppReviewData update and acts only when isEnabled is true. It then launches
 * ResetSessionSave, puts ReviewBannerHost into the review compose view and launches
 * StopSyncAction. Both saves run in the view model's coroutine scope and neither is awaited. A
 * disabled state leaves the view and the session untouched.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2

import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.dashboard.ResetSessionSave
import com.torrodex.coach.sportstrackingdata.dashboard.StopSyncAction
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewData
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import kotlinx.coroutines.launch

internal class ReviewStateHandler(
    private val activity: DashboardActivity
) : (InAppReviewData) -> Unit {
    override fun invoke(state: InAppReviewData) {
        if (state.isEnabled) {
            val model = activity.viewModel
            model.viewModelScope.launch {
                ResetSessionSave(model)()
            }

            val compose = activity.binding.reviewComposeView
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view detaches.
            compose.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Each enabled update replaces the content with a banner built from the new state.
            compose.setContent {
                ReviewBannerHost(state, activity)
            }

            val model1 = activity.viewModel
            model1.viewModelScope.launch {
                StopSyncAction(model1)()
            }
        }
    }
}
