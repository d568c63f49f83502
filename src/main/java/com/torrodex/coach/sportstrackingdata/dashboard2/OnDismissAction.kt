/*
 * Callable that launches FinishSessionSave on the dashboard's view model in the model's coroutine
 * scope and returns without waiting for it.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2

import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.dashboard.FinishSessionSave
import kotlinx.coroutines.launch

internal class OnDismissAction(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        val model = activity.viewModel
        model.viewModelScope.launch {
            FinishSessionSave(model)()
        }
    }
}
