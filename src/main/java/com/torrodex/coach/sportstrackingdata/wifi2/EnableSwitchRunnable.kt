/*
 * Wraps a progress reset on the password screen as a Runnable, so it can be handed to a thread or
 * handler.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiPasswordActivity

class EnableSwitchRunnable
    (private val activity: WifiPasswordActivity) : Runnable {
    override fun run() {
        // Resets the loading progress to zero, animated
        activity.binding.loadingLayout.progressIndicator.setProgressCompat(0, true)
    }
}
