/*
 * Runnable posted to the UI thread on each animation tick; it advances the fragment's shared
 * frameIndex and shows that frame's drawable.
 */
package com.torrodex.coach.sportstrackingdata.instruction

import androidx.fragment.app.FragmentActivity
import com.torrodex.coach.sportstrackingdata.instructions.StepMedia as CLInstructionMedia
import androidx.appcompat.content.res.AppCompatResources

internal class ImageFrameUpdater(
    private val fragment: InstructionFragment,
    private val media: CLInstructionMedia.Animation,
    private val activity: FragmentActivity,
) : Runnable {

    override fun run() {
        // With 3 frames, index 2 becomes 3 and wraps to 0.
        if (++fragment.frameIndex >= media.imagesResIds.size)
            fragment.frameIndex = 0
        fragment.binding.ivInstruction.setImageDrawable(AppCompatResources.getDrawable(activity, media.imagesResIds[fragment.frameIndex]))
    }
}
