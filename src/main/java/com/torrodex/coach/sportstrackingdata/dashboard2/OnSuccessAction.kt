/*
 * Callable that RequestReviewAction hands to its listeners as the success action; invoking it
 * launches PauseSessionSave on the dashboard's view model without waiting.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2

import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.dashboard.PauseSessionSave
import kotlinx.coroutines.launch

internal class OnSuccessAction(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        val model = activity.viewModel
        model.viewModelScope.launch {
            PauseSessionSave(model)()
        }

    }
}
