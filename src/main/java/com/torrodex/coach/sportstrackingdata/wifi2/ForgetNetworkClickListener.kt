/*
 * Asks for confirmation before the current Wi-Fi network is forgotten. A click builds an OK/Cancel
 * dialog titled with the network's SSID and shows it. It then recolours the OK button and replaces
 * both buttons' listeners, so confirming goes to ForgetNetworkConfirmClickListener and cancelling
 * only dismisses the dialog.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.content.DialogInterface
import android.util.TypedValue
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.torrodex.connectedlocker.wifi.ui.activities.WifiCurrentSettingsActivity
import com.torrodex.ebike.R

class ForgetNetworkClickListener
    (private val activity: WifiCurrentSettingsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val builder = AlertDialog.Builder(activity)
        val title = String.format(
            activity.getString(R.string.clwifi_current_network_forget_network_confirmation_title),
            activity.wifiNetwork?.ssid ?: ""
        )
        val dialog = builder.setTitle(title)
            .setMessage(R.string.clwifi_current_network_forget_network_confirmation_message)
            .setPositiveButton(R.string.clcommon_buttons_ok, null)
            .setNegativeButton(R.string.clcommon_buttons_cancel, null)
            .create()
        // show() must come first because the dialog's buttons do not exist until it is shown, so
        // getButton would return null.
        dialog.show()
        val confirmButton: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val typedValue = TypedValue()
        activity.theme.resolveAttribute(
            R.attr.vtmnContentNegative,
            typedValue, true
        )
        val iconColor = typedValue.data
        confirmButton.setTextColor(iconColor)
        confirmButton.setOnClickListener(ForgetNetworkConfirmClickListener(dialog, activity))
        val cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        cancelButton.setOnClickListener(DismissDialogClickListener(dialog))
    }
}
