/*
 * Confirms that the network should be forgotten: it closes the dialog, emits
 * ForgetCurrentWifiNetwork and shows the loading overlay.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torrodex.connectedlocker.common.wifi.WifiEvents
import com.torrodex.connectedlocker.wifi.ui.activities.WifiCurrentSettingsActivity
import com.torrodex.coach.sportstrackingdata.wifi.WifiAction

class ForgetNetworkConfirmClickListener(
    private val dialog: AlertDialog,
    private val activity: WifiCurrentSettingsActivity
) : View.OnClickListener
{
    override fun onClick(view: View) {
        // This is needed because the button's own listener replaced the dialog's automatic
        // dismissal.
        dialog.dismiss()
        WifiEvents.instance.emitEvent(WifiAction.ForgetCurrentWifiNetwork)
        // ForgetNetworkResultRunnable hides this overlay again.
        activity.binding.loadingOverlay.visibility = View.VISIBLE
    }
}
