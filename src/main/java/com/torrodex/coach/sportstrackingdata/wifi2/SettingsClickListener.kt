package com.torrodex.coach.sportstrackingdata.wifi2

import android.content.Intent
import android.view.View
import com.torrodex.connectedlocker.wifi.ui.activities.WifiCurrentSettingsActivity
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity
import io.didomi.sdk.mg

/**
 * Click listener whose behaviour depends on [kind]: `0` opens the current settings page for the
 * network of a [WifiSettingsActivity], any other value forwards the click to an [mg].
 */
class SettingsClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Throws ClassCastException when kind is 0 but target is not a
                // WifiSettingsActivity.
                val activity = target as WifiSettingsActivity
                val intent = Intent(activity, WifiCurrentSettingsActivity::class.java)
                // The current network travels in the intent under the key that the settings page
                // reads it from.
                intent.putExtra("args_wifi_network", activity.selectedNetwork)
                // Launches through the registered launcher so that the caller gets the result
                // back.
                activity.settingsLauncher.launch(intent)
            }
            else -> mg.g(target as mg, v)
        }
    }
}
