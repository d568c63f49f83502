/*
 * Callable given to the review banner as its refresh action; it launches FinishSessionSave on the
 * view model, the same work OnDismissAction does.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2

import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.dashboard.FinishSessionSave
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import kotlinx.coroutines.launch

internal class RefreshAction(private val activity: DashboardActivity) : () -> Unit{
    override fun invoke() {
        val model = activity.viewModel
        model.viewModelScope.launch {
            FinishSessionSave(model)()
        }
    }
}
