/*
 * Sets the networks screen's progress indicator to command, which is always 0, and passes true as
 * the second argument.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity

class SwitchStateRunnable(
    val activity: WifiNetworksActivity,
) : Runnable {
    override fun run() {
        activity.binding.progressLayout.indicator.setProgress(command, true)
    }

    val command = 0
}
