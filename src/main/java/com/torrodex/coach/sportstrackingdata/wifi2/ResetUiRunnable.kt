/*
 * Resets the networks screen: it hides the progress layout through runOnUiThread, then refreshes
 * the screen through ScreenUtils.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.coach.sportstrackingdata.ui2.ScreenUtils
import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity

class ResetUiRunnable(
    val activity: WifiNetworksActivity,
) : Runnable {
    override fun run() {
        activity.runOnUiThread(VisibilityRunnable(activity, false))
        ScreenUtils.refresh(activity)
    }
}
