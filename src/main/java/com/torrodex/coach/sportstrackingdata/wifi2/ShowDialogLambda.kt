/*
 * Wraps the networks activity's showProgress call in a no-argument function, so it can be passed
 * as a callback.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity

class ShowDialogLambda(
    val activity: WifiNetworksActivity,
) : () -> Unit {
    override fun invoke() {
        activity.showProgress()
    }
}
