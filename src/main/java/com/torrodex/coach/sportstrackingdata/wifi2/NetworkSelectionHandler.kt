/*
 * Handles a network picked on the settings screen. With none selected yet it connects straight
 * away; otherwise it shows a replace-or-cancel dialog and wires each button to its own listener.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity
import com.torrodex.ebike.R

internal class NetworkSelectionHandler(private val activity: WifiSettingsActivity) :
    (WifiNetwork) -> Unit {
    override fun invoke(network: WifiNetwork) {
        val selected = activity.selectedNetwork
        // Null means nothing has been chosen yet, so the pick is applied without asking.
        if (selected == null) {
            activity.connectToNetwork(network)
            return
        }

        // A network is already set: ask before replacing it
        AlertDialog.Builder(activity)
            .setTitle(R.string.clwifi_settings_current_network)
            .setMessage(R.string.clwifi_settings_alert_network_already_connected)
            .setPositiveButton(R.string.clwifi_common_buttons_replace, null)
            .setNegativeButton(R.string.clcommon_buttons_cancel, null)
            .create()
            .apply {
                // Buttons exist only after show(), so getButton must follow it. Setting the click
                // listener this way also drops the builder's automatic dismiss, and each listener
                // receives the dialog.
                show()
                getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(NetworkSelectListener(this, activity, network))
                getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setOnClickListener(DismissClickListener(this))
            }
    }
}
