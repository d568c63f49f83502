/*
 * When the launched activity returns RESULT_OK, continues by asking PairingInstructionsActivity to
 * request location permissions. Any other result code is ignored, and nothing further is launched.
 */
package com.torrodex.coach.sportstrackingdata.pairing6

import android.app.Activity
import com.torrodex.connectedlocker.pairing.ui.instructions.PairingInstructionsActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResumeOnResultObserver(private val activity: PairingInstructionsActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.requestLocationPermissions()
        }
    }
}
