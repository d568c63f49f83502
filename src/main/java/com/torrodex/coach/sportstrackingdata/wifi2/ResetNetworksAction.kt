/*
 * Opens the network screen with no network by passing null to WifiNetworksActivity.openNetwork.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity

class ResetNetworksAction
    (private val activity: WifiNetworksActivity) : () -> Unit {
    override fun invoke() {
        WifiNetworksActivity.openNetwork(activity, null)
    }
}
