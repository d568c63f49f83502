/*
 * Function object that closes the networks screen by calling finish on it when invoked.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity

internal class NetworksFinishAction(private val activity: WifiNetworksActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
