/*
 * Turns a finished activity result into the next pairing step for the BLE instruction fragment.
 */
package com.torrodex.coach.sportstrackingdata.pairing

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torrodex.ebike.ui.pairing.view.instructions.PairingInstructionBleFragment

class ActivityResultListener(private val fragment: PairingInstructionBleFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the fragment unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.requestBluetoothActivation()
        }
    }
}
