/*
 * Receives a launched activity's result and finishes PairingInstructionsActivity only when the
 * result code is RESULT_OK. Cancelled or other codes leave the activity open.
 */
package com.torrodex.coach.sportstrackingdata.pairing6

import android.app.Activity
import com.torrodex.connectedlocker.pairing.ui.instructions.PairingInstructionsActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class FinishOnResultObserver(private val activity: PairingInstructionsActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.finish()
        }
    }
}
