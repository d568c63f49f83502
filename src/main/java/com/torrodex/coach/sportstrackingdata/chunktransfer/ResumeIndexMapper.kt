/*
 * Turns the chunk index returned by the upgrade header send into ResumeInfo, paired with the
 * payload size.
 */
package com.torrodex.coach.sportstrackingdata.chunktransfer

import com.torrodex.coach.sportstrackingdata.common.logError
import io.reactivex.functions.Function

internal class ResumeIndexMapper(private val payloadSize: Int) : Function<UInt, FirmwareUpgrader.ResumeInfo> {
    override fun apply(t: UInt): FirmwareUpgrader.ResumeInfo {
        "Resume index = $t initialize download. ".logError("SDK")
        val resumeChunkIndex = t
        // toInt on a UInt above Int.MAX_VALUE wraps to a negative value.
        return FirmwareUpgrader.ResumeInfo(resumeChunkIndex.toInt(), payloadSize)
    }
}
