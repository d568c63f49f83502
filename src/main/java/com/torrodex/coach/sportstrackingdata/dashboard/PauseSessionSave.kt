/*
 * Reads the current in-app review record and saves a copy marked displayed, with both like flags
 * cleared and the display date set to now.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardActivityViewModel
import java.time.LocalDateTime

class PauseSessionSave(private val viewModel: DashboardActivityViewModel) {
    suspend operator fun invoke() {
        val inAppReview = viewModel.fetchInAppReviewUseCase.repository.currentReview()
        // Formatted with viewModel.timestampFormatter from the local clock at call time.
        val latestDisplayDate = LocalDateTime.now().format(viewModel.timestampFormatter)

        val newInAppReview = inAppReview.copy(
            wasDisplayed = true,
            alreadyLiked = false,
            alreadyDisliked = false,
            latestDisplayDate = latestDisplayDate,
        )

        viewModel.updateInAppReviewConfigUseCase.update(newInAppReview)
    }
}
