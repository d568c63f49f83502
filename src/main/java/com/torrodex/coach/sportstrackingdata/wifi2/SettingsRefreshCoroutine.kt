/*
 * Hides the settings screen's overlays, then shows the connect error, but skips the error when the
 * activity isn't resumed.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity

internal class SettingsRefreshCoroutine(
    private val activity: WifiSettingsActivity,
) {
    operator fun invoke() {
        activity.hideOverlays()
        if (activity.resumed) {
            showConnectError(activity)
        }
    }
}
