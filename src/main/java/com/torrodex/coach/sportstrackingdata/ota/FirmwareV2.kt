/*
 * Describes firmware as lists of task files and task sequences instead of a single image; either
 * list may be null, so callers must check before iterating.
 */
package com.torrodex.coach.sportstrackingdata.ota

internal data class FirmwareV2(
    override val estimatedTimeS: Int,
    override val firmwareVersion: String,
    val taskFiles: List<TaskFile>?,
    val taskSequences: List<TaskSequence>?
) : Firmware {
    override fun toString(): String {
        return "DktIoTAWSFirmwareV2(estimatedTimeS=$estimatedTimeS, firmwareVersion=$firmwareVersion, taskFiles=$taskFiles, taskSequences=$taskSequences)"
    }
}
