/*
 * Passes an OK result from a launched screen back through the current settings screen, then closes
 * that screen.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.app.Activity
import com.torrodex.connectedlocker.wifi.ui.activities.WifiCurrentSettingsActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ForgetNetworkResultListener
    (private val activity: WifiCurrentSettingsActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(o: ActivityResult) {
        val result = o as ActivityResult
        // Any other code, such as cancel, leaves the screen open with no result set.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.setResult(result.resultCode)
            activity.finish()
        }
    }
}
