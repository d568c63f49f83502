/*
 * When every requested permission is granted, builds a PairingScanActivity intent carrying the
 * activity's config and careConfig, then launches it through enableBluetoothLauncher. Any denial
 * shows the unauthorized dialog.
 */
package com.torrodex.coach.sportstrackingdata.pairing6

import android.content.Intent
import com.torrodex.connectedlocker.pairing.ui.instructions.PairingInstructionsActivity
import com.torrodex.connectedlocker.pairing.ui.scan.PairingScanActivity
import androidx.activity.result.ActivityResultCallback

class ScanLaunchObserver(
        private val activity: PairingInstructionsActivity
) : ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.all { it.value }) {
            // The two extra keys differ in case, so the receiving screen must read exactly these
            // strings.
            val scanIntent = Intent(activity, PairingScanActivity::class.java)
                    .putExtra("ARGS_CONFIG", activity.config)
                .putExtra("args_care_config", activity.careConfig)
            activity.enableBluetoothLauncher.launch(scanIntent)
        } else {
            activity.showUnauthorizedDialog()
        }
    }
}
