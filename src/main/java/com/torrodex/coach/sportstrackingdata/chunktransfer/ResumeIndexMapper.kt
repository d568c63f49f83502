package com.torrodex.coach.sportstrackingdata.chunktransfer

import com.torrodex.coach.sportstrackingdata.common.logError

internal class ResumeIndexMapper(private val payloadSize: Int) : com.torrodex.coach.sportstrackingdata.v60.e<UInt, FirmwareUpgrader.ResumeInfo> {
    override fun apply(t: UInt): FirmwareUpgrader.ResumeInfo {
        "Resume index = $t initialize download. ".logError("SDK")
        val resumeChunkIndex = t
        // The resume index is cast with toInt, which goes negative for values above Int.MAX_VALUE.
        return FirmwareUpgrader.ResumeInfo(resumeChunkIndex.toInt(), payloadSize)
    }
}
