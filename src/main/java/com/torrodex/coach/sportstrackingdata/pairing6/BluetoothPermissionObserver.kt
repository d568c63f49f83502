/*
 * Handles a multi-permission request result for PairingInstructionsActivity. If every permission
 * is granted and Bluetooth is on, it moves on to location permissions. If Bluetooth is off, it
 * asks the system to enable it through settingsLauncher. Otherwise it shows the unauthorized
 * dialog.
 */
package com.torrodex.coach.sportstrackingdata.pairing6

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import com.torrodex.connectedlocker.pairing.ui.instructions.PairingInstructionsActivity
import androidx.activity.result.ActivityResultCallback

class BluetoothPermissionObserver(
    private val activity: PairingInstructionsActivity
) : ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // all() is true on an empty map, so an empty result takes the granted branch.
        if (result.all { it.value }) {
            val bluetoothManager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            // A null adapter, meaning no Bluetooth support, also leads to the enable request.
            if (bluetoothAdapter?.isEnabled == true) {
                activity.requestLocationPermissions()
            } else {
                val enableBluetoothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                activity.settingsLauncher.launch(enableBluetoothIntent)
            }
        } else {
            activity.showUnauthorizedDialog()
        }
    }
}
