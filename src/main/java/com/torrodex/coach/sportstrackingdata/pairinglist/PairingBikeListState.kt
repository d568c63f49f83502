/*
 * Immutable state for the pairing list: the bikes, whether to show the tutorial fragment, and
 * whether fetching failed.
 */
package com.torrodex.coach.sportstrackingdata.pairinglist

import com.torrodex.ride.domain.common.bike.BikeItem

data class PairingBikeListState(val bikeList: List<BikeItem> = emptyList(),
                                val showPairingTutorialFragment: Boolean = false,
                                val isErrorFetchingBikes: Boolean = false)
