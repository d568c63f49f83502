/*
 * Holds the bike detail screen's state as immutable values: a title, info items, and loading,
 * pairing and connection flags; defaults start loading, paired and disconnected.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail2

import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoItem

internal data class BikeDetailViewModelState(
    val bikeTitle: String = "",
    val bikeInfoList: List<EBikeInfoItem> = emptyList(),
    val isLoading: Boolean = true,
    val isDevicePaired: Boolean = true,
    val isConnected: Boolean = false
)
