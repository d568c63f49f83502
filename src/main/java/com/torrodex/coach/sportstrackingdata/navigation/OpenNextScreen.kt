package com.torrodex.coach.sportstrackingdata.navigation

import android.app.Activity
import android.content.Intent
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSuccessActivity

/**
 * Ends a Wi-Fi setup step once the device is connected and enrolled: opens the success screen and
 * closes [activity] with RESULT_OK, so a network list waiting on the password screen's result
 * closes too. Posted to the UI thread, as the device's answers arrive on a background one.
 */
fun openNextScreen(activity: Activity) {
    activity.runOnUiThread {
        activity.startActivity(Intent(activity, WifiSuccessActivity::class.java))
        // setResult has to come before finish; a result set after the activity has finished is not
        // delivered to the waiting caller.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
