/*
 * Version-independent result of a job: the job id, timestamp, manifest version, task type and
 * firmware, plus optional instructions and release notes, which JobUpdateParser fills only for
 * version 2 manifests.
 */
package com.torrodex.coach.sportstrackingdata.ota

internal data class JobUpdate(
    val timeStamp: Long,
    val jobId: String,
    val manifestVersion: Int,
    val taskType: String,
    val firmware: Firmware,
    val instructions: FirmwareInstructions?,
    val releaseNotes: AwsReleaseNotes?
) {
    override fun toString(): String {
        return "DktIoTAWSJobUpdate(timeStamp=$timeStamp, jobId=$jobId, manifestVersion=$manifestVersion, taskType=$taskType, firmware=$firmware, instructions=$instructions, releaseNotes=$releaseNotes)"
    }
}
