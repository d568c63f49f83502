package com.torrodex.coach.sportstrackingdata.livedisplay4

import android.bluetooth.BluetoothManager
import android.content.Intent
import android.bluetooth.BluetoothAdapter
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.torrodex.coach.sportstrackingdata.data.PermissionData
import com.torrodex.coach.sportstrackingdata.databinding.DeviceConnectionBaseBinding
import com.torrodex.ebike.ui.livedisplay.LiveDisplayFragment

// Bluetooth activation and the background of the live display screen.

/** The whole live display screen, whose background shows the connected bike. */
internal val DeviceConnectionBaseBinding.backgroundView: View get() = root

/**
 * Asks the system to switch Bluetooth on; the result restarts loading when it is OK
 * (ActivityResultListener). Registered on the activity's registry under one key, so each read
 * hands back the launcher registered last.
 */
internal val LiveDisplayFragment.activateBluetoothResult: ActivityResultLauncher<Intent>
    get() = requireActivity().activityResultRegistry.register(
        "live_display_activate_bluetooth",
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultListener(this),
    )

/**
 * Runs retryListener at once when Bluetooth is on. Otherwise shows dialog: its positive button
 * asks the system, through launcher, to switch Bluetooth on; its negative button shows the
 * dialog's error message.
 */
internal fun LiveDisplayFragment.requestBluetoothActivation(
    launcher: ActivityResultLauncher<Intent>,
    dialog: PermissionData,
    retryListener: () -> Unit,
) {
    // With no BluetoothManager or no adapter, adapter is null and the dialog is shown as if
    // Bluetooth were off.
    val adapter = ContextCompat.getSystemService(requireContext(), BluetoothManager::class.java)?.adapter
    // When Bluetooth is already on, the retry runs right away and neither the dialog nor the
    // system prompt appears.
    if (adapter?.isEnabled == true) {
        retryListener()
        return
    }
    // retryListener is not called after either button. The system prompt's result goes to the
    // launcher's own callback, and the negative button only shows the toast.
    AlertDialog.Builder(requireActivity())
        .setTitle(dialog.title)
        .setMessage(dialog.msg)
        .setPositiveButton(dialog.positive) { _, _ -> launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) }
        .setNegativeButton(dialog.negative) { _, _ ->
            Toast.makeText(requireContext(), dialog.errorMsg, Toast.LENGTH_LONG).show()
        }
        .show()
}
