/*
 * Pairs an optional instructions URL with its SHA-256 string; the URL may be null, the hash may
 * not.
 */
package com.torrodex.coach.sportstrackingdata.ota

internal data class FirmwareInstructions(
    val instructionsUrl: String?,
    val instructionsSHA256: String
) {
    override fun toString(): String {
        return "DktIoTAWSInstructions(instructionsUrl=$instructionsUrl, instructionsSHA256=$instructionsSHA256)"
    }
}
