package com.torrodex.coach.sportstrackingdata.pairingscan

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torrodex.connectedlocker.common.utils.CLLogger

/**
 * Result of the scan screen's request to turn Bluetooth on (RetryOnClickListener asks for it when
 * Bluetooth is off). It only records the user's answer; the scan starts again on the next retry.
 */
class BluetoothEnabledCallback : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Only a log line: no scan starts here, so turning Bluetooth on takes effect when the user
        // taps retry.
        CLLogger.d(
            CLLogger.Domain(CLLogger.ModuleName.PAIRING, CLLogger.DomainName.PAIRING),
            message = if (result.resultCode == Activity.RESULT_OK) "Bluetooth turned on" else "Bluetooth left off"
        )
    }
}
