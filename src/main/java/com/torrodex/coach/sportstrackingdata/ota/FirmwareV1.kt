/*
 * Describes firmware as one download URL and its SHA-256 string, plus the shared version and
 * estimated time in seconds.
 */
package com.torrodex.coach.sportstrackingdata.ota

internal data class FirmwareV1(
    override val estimatedTimeS: Int,
    override val firmwareVersion: String,
    val firmwareUrl: String,
    val firmwareSHA256: String
) : Firmware {
    override fun toString(): String {
        return "DktIoTAWSFirmwareV1(estimatedTimeS=$estimatedTimeS, firmwareVersion=$firmwareVersion, firmwareUrl=$firmwareUrl, firmwareSHA256=$firmwareSHA256)"
    }
}
