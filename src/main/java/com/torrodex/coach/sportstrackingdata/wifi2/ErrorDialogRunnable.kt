/*
 * Handles a failed network scan on the networks screen. It hides the loading view, then opens an
 * error dialog that carries the scan failure and names the device using a string resource. The
 * dialog's retry button calls showProgress again, cancel finishes the activity, and no help action
 * is supplied.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.coach.sportstrackingdata.component.ClosableScreenView
import com.torrodex.coach.sportstrackingdata.wifi.WifiAction
import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity
import com.torrodex.ebike.R

class ErrorDialogRunnable(
    val activity: WifiNetworksActivity,
    val errorEncountered: WifiAction.ScanFailure,
) : Runnable {
    override fun run() {
        // 8 is View.GONE, so the loading view is removed from the layout before the dialog opens.
        activity.binding.loadingView.setVisibility(8)
        val string = activity.getString(R.string.clcommon_default_device_commercial_name)
        showErrorDialog(
            context = activity,
            deviceName = string,
            error = errorEncountered,
            errorDialogButtonHandler = ErrorScreenState(
                closeableScreen = ClosableScreenView(),
                onRetry = { activity.showProgress() },
                onCancel = { activity.finish() },
                onHelp = null,
            ),
        )
    }
}
