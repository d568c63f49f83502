package com.torrodex.coach.sportstrackingdata.ebikeinfo

/**
 * Connection status row; the date is kept as an already formatted String.
 */
data class EBikeInfoConnectionState(
    val isConnected: Boolean,
    val date: String
) : EBikeInfoItem()
