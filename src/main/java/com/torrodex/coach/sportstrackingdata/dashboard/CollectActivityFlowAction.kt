/*
 * Forwards every value of the in-app review flow, null included, into the view model's review
 * state through an inner FlowCollector.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewData
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardActivityViewModel

class CollectActivityFlowAction(private val viewModel: DashboardActivityViewModel) {
    suspend operator fun invoke() {
        // collect suspends until the flow completes, so this call does not return while the flow
        // keeps emitting.
        viewModel.shouldShowInAppReviewUseCase.repository.shouldShowInAppReview().collect(ActivityEmitter(viewModel))
    }

    private inner class ActivityEmitter(
        private val viewModel: DashboardActivityViewModel
    ) : FlowCollector<InAppReviewData?> {
        override suspend fun emit(value: InAppReviewData?) {
            viewModel.mutableReviewState.postValue(value)
        }
    }
}
