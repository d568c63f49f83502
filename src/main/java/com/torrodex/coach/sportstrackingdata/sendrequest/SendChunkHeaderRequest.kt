/*
 * Holds one chunk's index, packet count and CRC for a chunk header.
 */
package com.torrodex.coach.sportstrackingdata.sendrequest

internal data class SendChunkHeaderRequest(
    val chunkIndex: UInt,
    val numberOfPackets: UInt,
    val chunkCrc: UInt
)
