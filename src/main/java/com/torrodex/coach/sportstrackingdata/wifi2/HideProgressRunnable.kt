/*
 * Hides the success screen's progress view; callers such as HideProgressTask are responsible for
 * running it on the UI thread.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.view.View
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSuccessActivity

class HideProgressRunnable(private val activity: WifiSuccessActivity) : Runnable {
    override fun run() {
        activity.binding.progressView.visibility = View.GONE
    }
}
