package com.torrodex.coach.sportstrackingdata.compat

import com.torrodex.coach.sportstrackingdata.wifi2.ShowNetworkLambda
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity

/**
 * Reloads the Wi-Fi settings screen from the device once it has changed network: the loading
 * overlay comes back with its spinner and the current network is asked for again.
 */
object WifiRefresher {
    fun refresh(activity: WifiSettingsActivity) {
        // Device events arrive off the main thread; the views change on it.
        activity.runOnUiThread {
            // The overlay and spinner are set up before the network is asked for, so the request
            // starts with the loading view in place.
            activity.setLoadingState(WifiSettingsActivity.LoadingState.LoadingFromDevice)
            activity.setAnimating(true)
            // Builds the lambda and runs it at once, still on the main thread.
            ShowNetworkLambda(activity)()
        }
    }
}
