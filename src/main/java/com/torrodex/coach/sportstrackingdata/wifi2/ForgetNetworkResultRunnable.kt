/*
 * Reports the outcome of forgetting the network on the current settings screen. The loading
 * overlay is hidden first. On success the screen returns RESULT_OK and closes, and on failure an
 * error dialog is shown instead.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torrodex.connectedlocker.wifi.ui.activities.WifiCurrentSettingsActivity
import com.torrodex.ebike.R

class ForgetNetworkResultRunnable
    (private val activity: WifiCurrentSettingsActivity,
    private val success: Boolean
) : Runnable {

    override fun run() {
        // The overlay is hidden in both branches, so the overlay shown on confirmation never
        // outlives the request.
        activity.binding.loadingOverlay.visibility = View.GONE
        if (success) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            // Error message
            val onClose = FinishActivityAction(activity)
            // The error dialog has only a Close button, and its click goes to
            // CloseDialogClickListener with onClose.
            AlertDialog.Builder(activity)
                .setTitle(
                    activity
                        .getString(
                            R
                                .string
                                .clwifi_current_network_forget_network_error_title
                        )
                )
                .setMessage(
                    R
                        .string
                        .clwifi_current_network_forget_network_error_message
                )
                .setPositiveButton(
                    R.string.clcommon_buttons_close,
                    CloseDialogClickListener(onClose)
                )
                .create()
                .show()
        }
    }
}
