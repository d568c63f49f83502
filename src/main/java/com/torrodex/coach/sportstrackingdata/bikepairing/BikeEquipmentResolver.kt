/*
 * Matches a user's bike to sports-tracking equipment and a catalog bike item, and wraps activity
 * fetch, list, rename and delete calls against the tracking manager. Catalog lookups read the
 * pairing repository's bike list: they match the brand first, then the commercial name, both
 * ignoring case. Equipment resolution first reads the profile id, then pages through that user's
 * equipment for a name-and-brand match, and creates new bike equipment only when none is found.
 * Activity calls run on the IO dispatcher and turn failures into error results or null values.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import com.torrodex.coach.sportstrackingdata.StdException
import com.torrodex.coach.sportstrackingdata.StdManager
import com.torrodex.coach.sportstrackingdata.bike4.BikeRepositoryImpl
import com.torrodex.coach.sportstrackingdata.connection.LocalVentureEntity as LocalVenture
import com.torrodex.coach.sportstrackingdata.coroutine.runSafely
import kotlinx.coroutines.Dispatchers
import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivity
import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivitySnapshot
import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipment
import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipmentCategory
import com.torrodex.coach.sportstrackingdata.manager.param.ActivityFilter
import com.torrodex.coach.sportstrackingdata.manager.param.EquipmentFilter
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.profile.AccountIdProvider
import com.torrodex.coach.sportstrackingdata.remote.RemoteVentureRepository
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.ErrorType
import com.torrodex.coach.sportstrackingdata.result.Result2
import com.torrodex.coach.sportstrackingdata.result.Success
import kotlinx.coroutines.rx3.await
import com.torrodex.coach.sportstrackingdata.coroutine.runSafelyResult
import com.torrodex.ride.domain.common.bike.BikeListItem
import com.torrodex.ride.domain.common.bike.BikeItem

class BikeEquipmentResolver(
    val stdManager: StdManager,
    val pairingBikeListRepository: BikeRepositoryImpl,
    val stdStdUserProfileGateway: AccountIdProvider,
    val preferencesManager: PreferenceStore,
) : RemoteVentureRepository {

    override suspend fun getActivity2(activityId: String): StdActivity? =
        runSafely(Dispatchers.IO) {
            stdManager.activities.getActivity(activityId).await()
        }

    override suspend fun findBikeByEquipmentId(equipmentId: Int?): BikeItem? {
        // A null id returns before any equipment or catalog call is made.
        if (equipmentId == null) return null
        val equipment: StdEquipment? = stdManager.userInfo.getEquipment(equipmentId).await()
        return equipment?.let {
            // Any bike-list result other than Success makes the lookup return null.
            val bias = pairingBikeListRepository.getBikes() as? Success<List<BikeListItem>> ?: return null
            // Only the first entry whose brand matches is searched for the name, so a name listed
            // under a later entry with the same brand is not found.
            bias.value.find { b -> b.brand.equals(equipment.brand, true) }
                ?.bikes?.find { it.commercialName.equals(equipment.name, true) }
        }
    }

    override suspend fun getActivitySnapshots(page: Int): Result2<StdResponse<StdActivitySnapshot>> =
        runSafely(Dispatchers.IO) {
            try {
                // The profile id is awaited but unused; if this call throws, the error is mapped
                // by the catch below like any other failure.
                stdStdUserProfileGateway.observeProfileId().await()
                // A null activities response makes the non-null assertion throw, and the catch
                // maps that to UNKNOWN.
                Success(
                    stdManager.activities.getActivities(
                        page,
                        ActivityFilter.builder {
                            // The result is limited to activities from these connector ids.
                            connectors(listOf(907, 908))
                        }
                    ).await()!!
                )
            } catch (e: Exception) {
                (e as? StdException.ConnectionException)?.let { ErrorResult(ErrorType.NETWORK_ERROR) }
                    ?: ErrorResult(ErrorType.UNKNOWN)
            }
        }

    override suspend fun deleteActivity2(activityId: String): Unit =
        runSafely(Dispatchers.IO) {
            stdManager.activities.deleteActivity(activityId).await()
        }

    /**
     * Blocking catalog lookup that uses the same brand-then-name matching as
     * findBikeByEquipmentId, but takes the names directly instead of from stored equipment.
     */
    override fun findBikeItem(bikeName: String, bikeBrand: String): BikeItem? {
        val bias = pairingBikeListRepository.getBikes() as? Success<List<BikeListItem>> ?: return null
        return bias.value.find { it.brand.equals(bikeBrand, true) }?.bikes?.find {
            it.commercialName.equals(bikeName, true)
        }
    }

    override suspend fun renameActivity(activityId: String, name: String): Result2<Unit> =
        runSafely(Dispatchers.IO) {
            val activitySnapshot = stdManager.activities.updateActivity(activityId, name).await()
            // Success is reported only when the server's updated snapshot carries the requested
            // name, so a changed or trimmed name counts as a failure.
            if (activitySnapshot.name == name) {
                Success(Unit)
            } else {
                ErrorResult(ErrorType.UNKNOWN)
            }
        }

    override suspend fun observeBikes(session: LocalVenture) =
        runSafelyResult {
            // Runs an ImportActivityTask bound to this resolver on the given session, and
            // runSafelyResult wraps its outcome.
            ImportActivityTask(this@BikeEquipmentResolver)(session)
        }

    // Uses the user's existing equipment for this bike, or creates it when none matches.
    suspend fun resolveEquipmentIds(bike: BikeItem?): List<Int> {
        if (bike == null) return emptyList()
        val profileId = stdManager.userInfo.profile.await().id
        val equipment = findEquipment(profileId, bike)
        // The list holds at most one id, and it is empty when creation also fails; for example, a
        // bike with no match whose creation throws gives an empty list.
        return if (equipment == null) createEquipmentId(bike)?.let { listOf(it) } ?: emptyList()
        else listOf(equipment.id)
    }

    private suspend fun createEquipmentId(bike: BikeItem): Int? = try {
        // The profile id must resolve before equipment is created; its value is not used.
        stdStdUserProfileGateway.observeProfileId().await()
        val equipment = stdManager.userInfo.createEquipment(
            StdEquipmentCategory.BIKE,
            bike.commercialName,
            bike.brand,
            listOf(381)
        ).await()
        equipment?.id
    } catch (e: Exception) {
        // Any failure, including a failed profile lookup, is printed and becomes null rather than
        // being thrown.
        e.printStackTrace()
        null
    }

    // Pages through the user's equipment until one matches the bike's name and brand.
    private suspend fun findEquipment(userId: String, bike: BikeItem): StdEquipment? {
        var equipmentsResponse = stdManager.userInfo.getEquipments(
            1,
            EquipmentFilter.builder { userId(userId) }
        ).await()

        // Each pass searches the current page and fetches the next page only when there was no
        // match; the loop ends on a match or when the current page has no next page.
        do {
            val equipment = equipmentsResponse.items.find {
                it.name.equals(bike.commercialName, true) &&
                        it.brand.equals(bike.brand, true)
            }
            if (equipment == null)
                equipmentsResponse.pagination.nextPage?.let {
                    val p = equipmentsResponse.pagination.nextPage!!
                    equipmentsResponse = stdManager.userInfo.getEquipments(
                        p,
                        EquipmentFilter.builder { userId(userId) }
                    ).await()
                }
        } while (equipment == null && equipmentsResponse.pagination.nextPage != null)

        // The search is repeated because the page fetched in the last pass is not searched inside
        // the loop: with two pages and the match on page 2, the loop fetches page 2, sees no next
        // page, and exits, and this line finds the match.
        return equipmentsResponse.items.find {
            it.name.equals(bike.commercialName, true) &&
                    it.brand.equals(bike.brand, true)
        }
    }
}
