/*
 * Reads the current in-app review record, stamps it with the current local time and writes back a
 * copy marked not displayed and unfinished.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardActivityViewModel
import java.time.LocalDateTime

class FinishSessionSave(private val viewModel: DashboardActivityViewModel) {
    suspend operator fun invoke() {
        val inAppReview = viewModel.fetchInAppReviewUseCase.repository.currentReview()
        val latestDisplayDate = LocalDateTime.now().format(viewModel.timestampFormatter)

        // Fields not named here are carried over unchanged from the stored record.
        val newInAppReview = inAppReview.copy(
            wasDisplayed = false,
            notAllProcessWasFinished = true,
            latestDisplayDate = latestDisplayDate,
        )

        viewModel.updateInAppReviewConfigUseCase.update(newInAppReview)
    }
}
