package com.torrodex.coach.sportstrackingdata.wifi2

import android.app.Activity
import com.torrodex.connectedlocker.wifi.ui.activities.WifiCurrentSettingsActivity
import com.torrodex.coach.sportstrackingdata.result.LauncherResult
import com.torrodex.coach.sportstrackingdata.result.ResultCallback

/**
 * Finishes with the same result only on RESULT_OK; any other code leaves the screen open.
 */
class ForgetNetworkResultListener
    (private val activity: WifiCurrentSettingsActivity) : ResultCallback {
    override fun onResult(o: Any?) {
        val result = o as LauncherResult
        if (result.resultCode == Activity.RESULT_OK) {
            activity.setResult(result.resultCode)
            activity.finish()
        }
    }
}
