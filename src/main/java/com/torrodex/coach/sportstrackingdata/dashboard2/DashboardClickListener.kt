/*
 * Handles a dashboard click by recording a RideStart event on the activity's view model, then
 * launching ApplyConnectionState for that model in the model's coroutine scope.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent.RideStart
import com.torrodex.coach.sportstrackingdata.dashboard.ApplyConnectionState
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import kotlinx.coroutines.launch

internal class DashboardClickListener(
    private val activity: DashboardActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.viewModel.track(RideStart)

        val model = activity.viewModel
        // The event is tracked before this launch, and onClick returns without waiting for
        // ApplyConnectionState to finish.
        model.viewModelScope.launch {
            ApplyConnectionState(model)()
        }
    }

}
