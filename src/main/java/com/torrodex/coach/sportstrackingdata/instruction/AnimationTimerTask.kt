/*
 * Timer task that, on each tick, posts an ImageFrameUpdater to the fragment's activity UI thread,
 * skipping ticks while the fragment has no activity.
 */
package com.torrodex.coach.sportstrackingdata.instruction

import com.torrodex.coach.sportstrackingdata.instructions.StepMedia as CLInstructionMedia
import java.util.TimerTask

internal class AnimationTimerTask(
    private val fragment: InstructionFragment,
    private val media: CLInstructionMedia.Animation
) : TimerTask() {

    override fun run() {
        fragment.activity?.let {
            it.runOnUiThread(ImageFrameUpdater(fragment, media, it))
        }
    }
}
