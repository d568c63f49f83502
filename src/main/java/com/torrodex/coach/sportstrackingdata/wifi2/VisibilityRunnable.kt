/*
 * Shows or hides the networks screen's progress layout: visible true sets 0 (View.VISIBLE), and
 * false sets 8 (View.GONE).
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity

class VisibilityRunnable(
    val activity: WifiNetworksActivity,
    val visible: Boolean,
) : Runnable {
    override fun run() {
        activity.binding.progressLayout.root
            .setVisibility(if (visible) 0 else 8)
    }
}
