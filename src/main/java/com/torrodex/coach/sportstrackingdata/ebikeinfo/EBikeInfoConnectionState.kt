package com.torrodex.coach.sportstrackingdata.ebikeinfo

/**
 * Connection status row; the date is kept as an already formatted String.
 */
data class EBikeInfoConnectionState(
    val isConnected: Boolean,
    val date: String
) : EBikeInfoItem() {
    /** The last connection date, and whether the bike is connected now. */
    constructor(date: String, isConnected: Boolean) : this(isConnected, date)
}
