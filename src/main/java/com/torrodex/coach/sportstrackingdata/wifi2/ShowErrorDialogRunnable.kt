package com.torrodex.coach.sportstrackingdata.wifi2

import androidx.core.view.isVisible
import com.torrodex.coach.sportstrackingdata.component.ClosableScreenView
import com.torrodex.coach.sportstrackingdata.component.Component
import com.torrodex.coach.sportstrackingdata.wifi.WifiAction
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity
import com.torrodex.ebike.R

/**
 * A runnable that hides the progress bar and shows an error dialog.
 */
class ShowErrorDialogRunnable(
    private val activity: WifiSettingsActivity,
    private val error: WifiAction.ScanFailure
) : Runnable {

    /** The name of the device; the default commercial name is used when it is null. */
    private val deviceName: String? = null

    /** The help action of the dialog. */
    private val onHelp: ((Component) -> Unit)? = null

    override fun run() {
        // Hides the progress bar first so that it does not stay spinning under the dialog.
        activity.binding.progress.isVisible = false
        // deviceName is always null here, so the default commercial name is what gets shown.
        val deviceName = deviceName 
            ?: activity.getString(R.string.clcommon_default_device_commercial_name)
        // Retry re-shows progress and cancel exits. onHelp is always null, so no help button is
        // added.
        showErrorDialog(
            activity,
            deviceName,
            error,
            ErrorScreenState(
                ClosableScreenView(),
                activity::retryAndShowProgress,
                activity::exit,
                onHelp
            )
        )
    }
}
