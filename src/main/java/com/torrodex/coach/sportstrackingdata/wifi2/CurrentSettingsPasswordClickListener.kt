/*
 * Opens the password screen for the current settings screen's network, passing the network as the
 * args_network extra.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.content.Intent
import android.view.View
import com.torrodex.connectedlocker.wifi.ui.activities.WifiCurrentSettingsActivity
import com.torrodex.connectedlocker.wifi.ui.activities.WifiPasswordActivity

class CurrentSettingsPasswordClickListener
    (private val activity: WifiCurrentSettingsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(activity, WifiPasswordActivity::class.java)
        intent.putExtra("args_network", activity.wifiNetwork)
        // Launching through settingsLauncher sends the password screen's result back to that
        // launcher's callback.
        activity.settingsLauncher.launch(intent)
    }
}
