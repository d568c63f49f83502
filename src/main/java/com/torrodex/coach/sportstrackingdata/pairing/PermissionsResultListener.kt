/*
 * Continues pairing only when every requested permission was granted, and picks the activation
 * request by platform version.
 */
package com.torrodex.coach.sportstrackingdata.pairing

import android.os.Build
import androidx.activity.result.ActivityResultCallback
import com.torrodex.ebike.ui.pairing.view.instructions.PairingInstructionBleFragment

class PermissionsResultListener(private val fragment: PairingInstructionBleFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // all returns true for an empty map, so an empty result also counts as granted.
        val allGranted = result.all { it.value }
        if (allGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                fragment.requestBluetoothActivation()
            } else {
                fragment.requestLocationActivation()
            }
        }
    }
}
