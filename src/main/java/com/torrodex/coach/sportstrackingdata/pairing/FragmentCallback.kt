package com.torrodex.coach.sportstrackingdata.pairing

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.util.Util
import com.torrodex.ebike.ui.pairing.view.instructions.PairingInstructionBleFragment

// Serves as a timestamp converter when the target is a FlacStreamMetadata and as a result callback when it is the fragment.
class FragmentCallback(private val target: Any) :
    ActivityResultCallback<ActivityResult> {
    /**
     * Example: 500000 us at 44100 Hz gives 22050, clamped into 0 to totalSamples - 1.
     */
    fun timeUsToTargetTime(timeUs: Long): Long {
        // Throws ClassCastException unless the target is a FlacStreamMetadata.
        val streamInfo = target as FlacStreamMetadata
        return Util.constrainValue(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L)
    }

    override fun onActivityResult(result: ActivityResult) {
        // Throws ClassCastException unless the target is this fragment.
        val fragment = target as PairingInstructionBleFragment
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.binding.actionButton.isEnabled = true
        }
    }
}
