/*
 * Carries one packet's index, declared length and raw bytes to send.
 */
package com.torrodex.coach.sportstrackingdata.sendrequest

internal data class SendPacketRequest(
    val packetIndex: UInt,
    val packetLength: UInt,
    val packet: ByteArray
)
