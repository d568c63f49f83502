/*
 * Handles a submit click according to type. With type 0, target is treated as the password screen,
 * and any other type passes target, cast to mg, and the view to mg.e. On the password screen the
 * click hides the keyboard, shows the loading overlay and may send custom credentials. It then
 * requests the chosen network.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.torrodex.connectedlocker.common.wifi.WifiEvents
import com.torrodex.connectedlocker.wifi.ui.activities.WifiPasswordActivity
import com.torrodex.coach.sportstrackingdata.wifi.WifiAction
import com.torrodex.ebike.R
import io.didomi.sdk.mg

class PasswordSubmitClickListener
    (private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = target as WifiPasswordActivity
                // Hide keyboard and show loading
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                // A click handler already runs on the UI thread, so the overlay appears at once.
                activity.runOnUiThread(ToggleVisibilityRunnable(
                    activity = activity, visible = true))
                // A custom network sends its typed SSID and password first, then still goes on to
                // the SetWifi step below.
                if (activity.customNetwork) {
                    // Set ssid and password, send them to device
                    val ssid = activity.binding.ssidInput.text.toString()
                    val password = activity.binding.passwordInput.text.toString()
                    WifiEvents.instance.emitEvent(WifiAction.SetNetworkCredentials(
                        ssid = ssid, password = password
                    ))
                }
                // Set selected wifi and send it to device
                val password = activity.binding.passwordInput.text.toString()
                val network = activity.network
                // With no chosen network nothing is sent here and the status text is left
                // unchanged, though the overlay stays visible.
                if (network != null) {
                    WifiEvents.instance.emitEvent(WifiAction.SetWifi(
                        network = network,
                        passphrase = password)
                    )
                    val title = activity.getString(
                        R.string.clwifi_network_connect_connecting_title, network.ssid)
                    val subtitle = activity.getString(R.string.clwifi_network_connect_dont_disconnect)
                    activity.setStatusText(title, subtitle)
                }
            }
            else -> mg.e(target as mg, view)
        }
    }
}
