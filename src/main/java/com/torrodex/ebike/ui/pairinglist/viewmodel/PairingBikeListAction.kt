/*
 * Actions the pairing bike list screen sends: reload the list, or pick one bike.
 */
package com.torrodex.ebike.ui.pairinglist.viewmodel

import com.torrodex.ride.domain.common.bike.BikeItem

sealed class PairingBikeListAction {
    object Refresh : PairingBikeListAction()
    class BikeSelected(val bikeItem: BikeItem) : PairingBikeListAction()
}
