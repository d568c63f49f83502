/*
 * Delegates to the tour ride state use case's refresh and returns whatever it returns.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardActivityViewModel

class RefreshTrackerAction(private val viewModel: DashboardActivityViewModel) {
    suspend operator fun invoke() = viewModel.tourRideStateUseCase.refresh()
}
