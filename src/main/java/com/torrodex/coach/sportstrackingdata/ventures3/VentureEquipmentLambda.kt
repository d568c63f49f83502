package com.torrodex.coach.sportstrackingdata.ventures3

import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivity
import kotlinx.coroutines.CoroutineScope as g0
import com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsViewModel

/**
 * Only the first equipment's id is used. A null or empty list passes null to fetchEquipment.
 */
@Suppress("FunctionName")
fun VentureDetailsViewModel.VentureEquipmentLambda(activity: StdActivity): suspend g0.() -> Any? =
    { vhyRepo.fetchEquipment(activity.equipments?.firstOrNull()?.id) }
