package com.torrodex.coach.sportstrackingdata.settings

import android.content.DialogInterface
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.torrodex.coach.sportstrackingdata.feed.FeedItem
import androidx.lifecycle.viewModelScope
import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardState
import com.torrodex.ebike.unsorted.viewmodels.dashboard.RecentActivitiesLoader

/**
 * A [DialogInterface.OnClickListener] that is set to the dashboard dialog about a venture.
 *
 * @param owner The owner fragment of this [VentureDialogClickListener].
 * @param venture The venture the dialog is about.
 */
internal class VentureDialogClickListener(
        private val owner: DashboardFragment,
        private val venture: FeedItem.ActivityFeedItem
) : DialogInterface.OnClickListener {

    /**
     * Resets the venture state, then runs the venture loading in the view model's scope.
     *
     * @param dialog The dialog which the user have clicked on.
     * @param which The id which differentiates between the dialog options.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The view model is read from the owner at click time rather than stored, so the listener
        // has no state of its own.
        val dashboardViewModel = owner.dashboardViewModel

        // Resetting the venture state before loading the venture.
        dashboardViewModel.ventureState.value = DashboardState.Empty

        // The load runs on the IO dispatcher in the view model's scope, so it is cancelled with
        // the view model, not with the dialog; which button was pressed is not checked.
        dashboardViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = { RecentActivitiesLoader(venture, dashboardViewModel).load() }
        )
    }
}
