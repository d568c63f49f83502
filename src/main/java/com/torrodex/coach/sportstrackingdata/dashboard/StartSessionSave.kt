/*
 * Reads the current in-app review record and saves a copy marked liked, not disliked, not
 * displayed, with the display date set to now.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardActivityViewModel
import java.time.LocalDateTime

class StartSessionSave(private val viewModel: DashboardActivityViewModel) {
    suspend operator fun invoke() {
        val inAppReview = viewModel.fetchInAppReviewUseCase.repository.currentReview()
        val latestDisplayDate = LocalDateTime.now().format(viewModel.timestampFormatter)

        // alreadyLiked and alreadyDisliked are set together, so the saved copy never holds both as
        // true.
        val newInAppReview = inAppReview.copy(
            wasDisplayed = false,
            alreadyLiked = true,
            alreadyDisliked = false,
            latestDisplayDate = latestDisplayDate,
        )

        viewModel.updateInAppReviewConfigUseCase.update(newInAppReview)
    }
}
