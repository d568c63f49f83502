/*
 * Reads the current in-app review record and saves a copy with only wasDisplayed reset to false
 * and the display date set to now.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardActivityViewModel
import java.time.LocalDateTime

class ResetSessionSave(private val viewModel: DashboardActivityViewModel) {
    suspend operator fun invoke() {
        val inAppReview = viewModel.fetchInAppReviewUseCase.repository.currentReview()
        val latestDisplayDate = LocalDateTime.now().format(viewModel.timestampFormatter)

        // Like and dislike flags stay as stored, unlike the start and pause variants.
        val newInAppReview = inAppReview.copy(
            wasDisplayed = false,
            latestDisplayDate = latestDisplayDate,
        )

        viewModel.updateInAppReviewConfigUseCase.update(newInAppReview)
    }
}
