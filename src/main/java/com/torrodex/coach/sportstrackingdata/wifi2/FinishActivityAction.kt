package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiCurrentSettingsActivity

/**
 * An action that finishes the hosting activity.
 */
class FinishActivityAction(
    private val activity: WifiCurrentSettingsActivity
) : () -> Unit {
    /**
     * Finishes the activity, so any dialog built on it closes along with it.
     */
    override fun invoke() {
        activity.finish()
    }
}
