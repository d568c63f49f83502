/*
 * Maps the boolean from the connectivity check onto the two ConnectionResult cases and stores it
 * in the view model's connection state.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardActivityViewModel

class ApplyConnectionState(private val viewModel: DashboardActivityViewModel) {
    suspend operator fun invoke() {
        viewModel.connectionState.value =
            if (viewModel.connectivityRepository.checkConnection()) ConnectionResult.Connected
            else ConnectionResult.Disconnected
    }
}
