package com.torrodex.coach.sportstrackingdata.pc

/**
 * The network the device is on, with the carrier and link figures where known.
 */
data class ConfigData(
    val networkType: NetworkType,
    val useCarrierId: Long?,
    val mobileMoveCount: Long?,
    val wifiMoveCount: Long?,
    val knownHostsCount: Long?,
    val dppSpaceCalcRef: String?,
    val imCount: Long?
) {
    /**
     * NETWORK_OTHER is the only value, so every snapshot reports the network as other.
     */
    enum class NetworkType {
        NETWORK_OTHER
    }
}
