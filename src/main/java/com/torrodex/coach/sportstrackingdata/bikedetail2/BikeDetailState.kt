package com.torrodex.coach.sportstrackingdata.bikedetail2

import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoItem

/**
 * State of the bike detail screen: the bike's title, its information rows, whether they are still
 * loading and whether the bike is paired (connected) now.
 */
data class BikeDetailState(
    val bikeTitle: String = "",
    val isLoading: Boolean = true,
    val bikeInfoList: List<EBikeInfoItem> = emptyList(),
    val isDevicePaired: Boolean = false
)
