package com.torrodex.coach.sportstrackingdata.pc

/**
 * Device and server time of a context snapshot, and the server's offset from the device.
 */
data class TimeInfo(
    val nanoTime: Long,
    val serverTimeNs: Long,
    val serverTimeOffsetNs: Long,
    val serverTimeOffsetMs: Long
)
