/*
 * Builds suspend blocks that look up a remote activity's bike by the id of its first equipment,
 * passing null as the id when the equipment list is null or empty. The extension form goes through
 * fetchEquipment, and the standalone form calls findBikeByEquipmentId directly.
 */
package com.torrodex.coach.sportstrackingdata.ventures3

import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivity
import kotlinx.coroutines.CoroutineScope
import com.torrodex.ride.domain.common.bike.BikeItem
import com.torrodex.coach.sportstrackingdata.remote.RemoteVentureRepository
import com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsViewModel

/**
 * Only activity is captured, and the lookup runs each time the returned block is invoked.
 */
@Suppress("FunctionName")
fun VentureDetailsViewModel.VentureEquipmentLambda(activity: StdActivity): suspend CoroutineScope.() -> Any? =
    { vhyRepo.fetchEquipment(activity.equipments?.firstOrNull()?.id) }

/** The bike of a remote activity's first equipment (completion unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun VentureEquipmentLambda(
    activity: StdActivity,
    model: VentureDetailsViewModel,
    completion: Nothing?
): suspend CoroutineScope.() -> BikeItem? = { model.vhyRepo.findBikeByEquipmentId(activity.equipments?.firstOrNull()?.id) }

/** The bike registered as the given equipment, if any. */
internal suspend fun RemoteVentureRepository.fetchEquipment(equipmentId: Int?): BikeItem? =
    findBikeByEquipmentId(equipmentId)
