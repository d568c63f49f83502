/*
 * Handles a click on a chosen network. It first dismisses the dialog and then asks the settings
 * activity to connect to the network given when the listener was built.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity

class NetworkSelectListener(
    val dialog: AlertDialog,
    val activity: WifiSettingsActivity,
    val network: WifiNetwork,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        activity.connectToNetwork(network)
    }
}
