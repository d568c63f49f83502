package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result of the system "turn Bluetooth on" screen: when the user accepted, the card goes through
 * the activation again, which now finds Bluetooth on and reloads the pairing and equipment state.
 */
internal class ActivateBluetoothCallback(
    private val fragment: DashboardEquipmentFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A refused or cancelled request does nothing, and activateBluetooth is not run again.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.activateBluetooth()
        }
    }
}
