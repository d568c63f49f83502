package com.torrodex.coach.sportstrackingdata.model

/**
 * One chunk of a firmware upgrade, ready to send: its index, its bytes, the size of each packet
 * they are cut into, the file offset it ends at, whether the device already holds it (chunks
 * before the resume index) and the size of the whole file.
 */
class ChunkInfo(
    val index: UInt,
    val data: ByteArray,
    val packetSizes: List<Int>,
    val end: Int,
    val resumed: Boolean,
    val rawLength: Int
)
