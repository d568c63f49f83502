/*
 * Wraps the settings activity's showScanProgress call in a no-argument function, so it can be
 * passed as a callback.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity

class ShowNetworkLambda(
    val activity: WifiSettingsActivity,
) : () -> Unit {
    override fun invoke() {
        activity.showScanProgress()
    }
}
