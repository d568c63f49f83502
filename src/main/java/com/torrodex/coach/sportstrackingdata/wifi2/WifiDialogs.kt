package com.torrodex.coach.sportstrackingdata.wifi2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.torrodex.coach.sportstrackingdata.ui2.BaseActivity
import com.torrodex.coach.sportstrackingdata.wifi.WifiAction
import com.torrodex.ebike.R

/**
 * Adds the retry and cancel buttons to this builder, plus a help button when
 * [ErrorScreenState.onHelp] is set.
 */
fun AlertDialog.Builder.addRetryAndCancelButtons(
    errorDialogButtonHandler: ErrorScreenState
) = this
    .setPositiveButton(R.string.clcommon_buttons_retry, RetryClickListener(errorDialogButtonHandler))
    .setNegativeButton(R.string.clcommon_buttons_cancel, CancelClickListener(errorDialogButtonHandler))
    .apply {
        // The neutral help button is added only when onHelp is non-null, so the dialog has two or
        // three buttons.
        errorDialogButtonHandler.onHelp?.let { onHelp ->
            setNeutralButton(
                R.string.clcommon_buttons_need_help_question,
                NeedHelpClickListener(onHelp, errorDialogButtonHandler.screen)
            )
        }
    }

/**
 * Shows the dialog telling the user that connecting to the network failed.
 */
fun showConnectError(context: BaseActivity) {
    // The single OK button does nothing beyond the default dismissal of the dialog.
    AlertDialog.Builder(context)
        .setTitle(R.string.clwifi_network_connect_error_title)
        .setMessage(R.string.clwifi_network_connect_connecting_error_message)
        .setPositiveButton(R.string.clcommon_buttons_ok, OnCloseClickListener(NoOpAction))
        .create()
        .show()
}

/**
 * Shows the dialog telling the user that the settings could not be loaded.
 */
fun showLoaderError(context: Context, errorDialogButtonHandler: ErrorScreenState) {
    // The dialog offers retry and cancel, plus help only when the handler provides it.
    AlertDialog.Builder(context)
        .setTitle(R.string.clwifi_settings_loader_error_title)
        .setMessage(R.string.clwifi_settings_loader_error_message)
        .addRetryAndCancelButtons(errorDialogButtonHandler)
        .create()
        .show()
}

/**
 * Shows the dialog matching the given network scan [error] for the device named [deviceName].
 */
fun showErrorDialog(
    context: BaseActivity,
    deviceName: String,
    error: WifiAction.ScanFailure,
    errorDialogButtonHandler: ErrorScreenState
) {
    AlertDialog.Builder(context)
        .setTitle(
            when (error) {
                // Title and message are chosen by the same when, so the two always match. Any
                // failure type other than these two falls back to the generic scan error.
                WifiAction.ScanFailure.DeviceDisconnected -> R.string.clwifi_networks_device_disconnected_error_title
                WifiAction.ScanFailure.WifiDisabled -> R.string.clwifi_networks_wifi_undetectable_title
                else -> R.string.clwifi_networks_scan_error_title
            }
        )
        .setMessage(
            context.getString(
                when (error) {
                    // The chosen message is formatted with deviceName, so each of these strings is
                    // expected to take one argument.
                    WifiAction.ScanFailure.DeviceDisconnected -> R.string.clwifi_networks_device_disconnected_error_message
                    WifiAction.ScanFailure.WifiDisabled -> R.string.clwifi_networks_wifi_undetectable_message
                    else -> R.string.clwifi_networks_scan_error_message
                },
                deviceName
            )
        )
        .addRetryAndCancelButtons(errorDialogButtonHandler)
        .create()
        .show()
}
