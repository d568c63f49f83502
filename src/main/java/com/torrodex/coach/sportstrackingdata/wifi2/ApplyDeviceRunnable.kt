package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity

/**
 * A runnable that hides the overlays and binds [result] as the current network.
 */
class ApplyDeviceRunnable(
    private val activity: WifiSettingsActivity
) : Runnable {

    /** The network to bind. */
    private val result: WifiNetwork? = null

    /**
     * Overlays are hidden before binding. result is always null here, so null is what gets bound.
     */
    override fun run() {
        activity.hideOverlays()
        activity.bindCurrentNetwork(result)
    }
}
