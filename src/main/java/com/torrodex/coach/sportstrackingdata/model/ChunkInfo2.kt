package com.torrodex.coach.sportstrackingdata.model

/**
 * One chunk of a firmware upgrade plan (ChunkPlanner): its index, its length in bytes, its
 * packet count, the file offset it ends at (bytes planned up to and including it) and the size of
 * each of its packets.
 */
data class ChunkInfo2(
    val index: Int,
    val length: Int,
    val packetCount: Int,
    val end: Int,
    val packetSizes: List<Int>
)
