package com.torrodex.coach.sportstrackingdata.ventures3

import com.torrodex.coach.sportstrackingdata.connection.LocalVentureEntity as LocalVenture
import kotlinx.coroutines.CoroutineScope as g0
import com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsViewModel

/**
 * Returns a suspend block with a g0 receiver that fetches by the venture's bike brand and bike
 * name.
 */
@Suppress("FunctionName")
fun VentureDetailsViewModel.VentureDetailsFetchLambda(venture: LocalVenture): suspend g0.() -> Any? =
    { vhyRepo.fetchVenture(venture.bikeBrand, venture.bikeName) }
