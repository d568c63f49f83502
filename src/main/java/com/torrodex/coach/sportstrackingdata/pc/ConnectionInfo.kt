package com.torrodex.coach.sportstrackingdata.pc

/**
 * Whether the device is connected, and its signal strength.
 */
data class ConnectionInfo(
    val connected: Boolean,
    val signalStrength: Int
)
