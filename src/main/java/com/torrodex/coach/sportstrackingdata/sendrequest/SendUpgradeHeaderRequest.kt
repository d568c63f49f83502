/*
 * Holds chunk count, whole-file CRC, upgrade type and firmware revision for an upgrade header.
 */
package com.torrodex.coach.sportstrackingdata.sendrequest

internal data class SendUpgradeHeaderRequest(
    val nbOfChunks: UInt,
    val fileCrc: UInt,
    val upgradeType: Int,
    val firmwareRevision: String
)
