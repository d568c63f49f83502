package com.torrodex.coach.sportstrackingdata.ventures3

import com.torrodex.coach.sportstrackingdata.connection.LocalVentureEntity as LocalVenture
import kotlinx.coroutines.CoroutineScope
import com.torrodex.ride.domain.common.bike.BikeItem
import com.torrodex.coach.sportstrackingdata.remote.RemoteVentureRepository
import com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsViewModel

/**
 * Returns a suspend block with a CoroutineScope receiver that fetches by the venture's bike brand and bike
 * name.
 */
@Suppress("FunctionName")
fun VentureDetailsViewModel.VentureDetailsFetchLambda(venture: LocalVenture): suspend CoroutineScope.() -> Any? =
    { vhyRepo.fetchVenture(venture.bikeBrand, venture.bikeName) }

/** The bike a local venture was ridden with, looked up by its brand and name (completion unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun VentureDetailsFetchLambda(
    model: VentureDetailsViewModel,
    venture: LocalVenture,
    completion: Nothing?
): suspend CoroutineScope.() -> BikeItem? = { model.vhyRepo.findBikeItem(venture.bikeName, venture.bikeBrand) }

/** The bike of the given brand and name, from the bike catalogue of the remote repository. */
internal fun RemoteVentureRepository.fetchVenture(bikeBrand: String, bikeName: String): BikeItem? =
    findBikeItem(bikeName, bikeBrand)
