package com.torrodex.coach.sportstrackingdata.remote

import com.torrodex.coach.sportstrackingdata.connection.LocalVentureEntity as LocalVenture
import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivity
import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivitySnapshot
import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.result.Result2
import com.torrodex.ride.domain.common.bike.BikeItem

/**
 * The user's activities on the sports tracking service: sending a recorded venture, listing,
 * reading, renaming and deleting activities, and matching their equipment with a known bike.
 */
interface RemoteVentureRepository {

    /**
     * The result is nullable, so callers must handle an activity that is not returned.
     */
    suspend fun getActivity2(activityId: String): StdActivity?

    suspend fun findBikeByEquipmentId(equipmentId: Int?): BikeItem?

    /** One page of the activities recorded with this app. */
    suspend fun getActivitySnapshots(page: Int): Result2<StdResponse<StdActivitySnapshot>>

    suspend fun deleteActivity2(activityId: String)

    /**
     * Unlike the other members this does not suspend; the bike is matched by name and brand.
     */
    fun findBikeItem(bikeName: String, bikeBrand: String): BikeItem?

    suspend fun renameActivity(activityId: String, name: String): Result2<Unit>

    /** Imports the local venture as an activity, with the equipment of the preferred bike. */
    suspend fun observeBikes(session: LocalVenture): Result2<Boolean>

    /**
     * The members from here on only forward to the core members, so overriding a core member
     * changes its aliases too. sendVenture is observeBikes under another name.
     */
    suspend fun sendVenture(venture: LocalVenture): Result2<Boolean> = observeBikes(venture)

    suspend fun fetchActivity(activityId: String): StdActivity? = getActivity2(activityId)

    suspend fun fetchSnapshots(pageNumber: Int): Result2<StdResponse<StdActivitySnapshot>> =
        getActivitySnapshots(pageNumber)

    /**
     * fetchSnapshots, fetchPage and getVentures all return the same page as getActivitySnapshots.
     */
    suspend fun fetchPage(page: Int): Result2<StdResponse<StdActivitySnapshot>> = getActivitySnapshots(page)

    suspend fun getVentures(page: Int): Result2<StdResponse<StdActivitySnapshot>> = getActivitySnapshots(page)

    /**
     * deleteVenture and deleteRemote both forward to deleteActivity2.
     */
    suspend fun deleteVenture(activityId: String) = deleteActivity2(activityId)

    suspend fun deleteRemote(activityId: String) = deleteActivity2(activityId)

    suspend fun renameVenture(activityId: String, name: String): Result2<Unit> = renameActivity(activityId, name)
}
