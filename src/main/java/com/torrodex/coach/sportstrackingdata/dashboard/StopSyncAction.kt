/*
 * Clears the stored in-app review through the repository reached from getInAppReviewConfigUseCase.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardActivityViewModel

class StopSyncAction(private val viewModel: DashboardActivityViewModel) {
    suspend operator fun invoke() {
        viewModel.getInAppReviewConfigUseCase.repository.clearReview()
    }
}
