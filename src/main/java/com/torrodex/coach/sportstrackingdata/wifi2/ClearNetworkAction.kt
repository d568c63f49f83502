/*
 * Function object that clears the settings screen's network by passing null to connectToNetwork.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity

internal class ClearNetworkAction(private val activity: WifiSettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.connectToNetwork(null)
    }
}
