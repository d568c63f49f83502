/*
 * Hands a VisibilityRunnable with false to runOnUiThread, then shows the connect error only while
 * the screen is resumed.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity

internal class NetworksUiRefresh(private val activity: WifiNetworksActivity) {
    operator fun invoke() {
        activity.runOnUiThread(VisibilityRunnable(activity, false))
        if (activity.resumed) {
            showConnectError(activity)
        }
    }
}
