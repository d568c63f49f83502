/*
 * Timer tasks run on the Timer's background thread, so the view change is sent to the UI thread.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiSuccessActivity
import java.util.TimerTask

class HideProgressTask(private val activity: WifiSuccessActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(HideProgressRunnable(activity))
    }
}
