/*
 * Wraps finishing the Wi-Fi settings activity in a no-argument function, so it can be passed
 * wherever a callback is expected.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity

class FinishActivityLambda(
    val activity: WifiSettingsActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
