package com.torrodex.coach.sportstrackingdata.settings

import android.view.View
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.permissions.Event
import com.torrodex.ebike.unsorted.viewmodels.dashboard.DisplayExportDataResult

/**
 * Tracks the data export and posts an export data event to the settings view model.
 *
 * @param fragment The settings fragment which has the click listener.
 */
internal class SettingsActionClickListener(private val fragment: AccountSettingsFragment) :
    View.OnClickListener {

    /**
     * Tracking happens before the state change, so the event is recorded even if no observer is
     * active.
     */
    override fun onClick(view: View?) {
        val settingsViewModel = fragment.settingsViewModel
        settingsViewModel.track(AnalyticsEvent.ExportData)
        // Wrapping Idle in an Event makes observers treat it as a new, one-time signal rather than
        // a repeated state.
        settingsViewModel.uiState.value = Event(DisplayExportDataResult.Idle)
    }
}
