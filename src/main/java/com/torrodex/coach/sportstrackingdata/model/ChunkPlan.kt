package com.torrodex.coach.sportstrackingdata.model

/**
 * How a firmware file is split for upload: the payload size per packet and the planned chunks in
 * file order.
 */
data class ChunkPlan(
    val payloadSize: Int,
    val chunks: List<ChunkInfo2>
)
