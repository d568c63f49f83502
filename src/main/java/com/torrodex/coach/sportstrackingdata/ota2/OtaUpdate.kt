/*
 * Describes one pending firmware update: its identifier, target version, estimated duration, local
 * firmware file and localized instructions.
 */
package com.torrodex.coach.sportstrackingdata.ota2

data class OtaUpdate(
    val estimatedTimeInSeconds: Long,
    val firmwareFilPath: String,
    val id: String,
    val firmwareVersion : String,
    val instructions: ArrayList<OtaInstruction>
) {
    /** The downloaded firmware file. */
    val firmwarePath: String get() = firmwareFilPath

    /**
     * The string shows the stored property name firmwareFilPath, not the firmwarePath alias.
     */
    override fun toString(): String {
        return "DktIoTOTAUpdate(estimatedTimeInSeconds=$estimatedTimeInSeconds, firmwareFilPath=$firmwareFilPath, id=$id, firmwareVersion=$firmwareVersion, instructions=$instructions)"
    }
}
