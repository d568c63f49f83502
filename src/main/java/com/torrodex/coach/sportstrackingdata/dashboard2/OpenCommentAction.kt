/*
 * Callable that launches StartSessionSave on the dashboard's view model, then opens
 * SendCommentActivity from the dashboard activity.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.dashboard.StartSessionSave
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import com.torrodex.ride.inappreview.SendCommentActivity
import kotlinx.coroutines.launch

internal class OpenCommentAction(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        val model = activity.viewModel
        model.viewModelScope.launch {
            StartSessionSave(model)()
        }
        // The save above is not awaited; the comment screen is started as soon as the launch call
        // returns.
        val intent = Intent(
            activity,
            SendCommentActivity::class.java
        )
        activity.startActivity(intent)
    }

}
