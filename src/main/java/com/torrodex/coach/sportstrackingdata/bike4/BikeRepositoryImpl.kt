/*
 * Implements BikeRepository by saving a chosen bike through the preference store and reading
 * compatible bikes from remote configuration. Reading is synchronous: observeBikeLists simply
 * forwards to getBikes, which wraps the configured list in a Success or an error result.
 */
package com.torrodex.coach.sportstrackingdata.bike4

import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.mn.BikeRepository
import com.torrodex.coach.sportstrackingdata.remoteconfig.RemoteConfigRepository
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.ErrorType
import com.torrodex.coach.sportstrackingdata.result.Result2
import com.torrodex.coach.sportstrackingdata.result.Success
import com.torrodex.ride.domain.common.bike.BikeItem
import com.torrodex.ride.domain.common.bike.BikeListItem

public class BikeRepositoryImpl(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val preferencesManager: PreferenceStore,
) :
    BikeRepository {
    override suspend fun saveBike(item: BikeItem) {
        preferencesManager.saveDevice(item)
    }

    fun getBikes(): Result2<List<BikeListItem>> {
        val bikes = remoteConfigRepository.compatibleBikes
        // An empty list is reported as ErrorType.PARSING_FAILED instead of an empty Success, so a
        // successful result always holds at least one bike.
        return if (bikes.isNotEmpty()) {
            Success(bikes)
        } else {
            ErrorResult(ErrorType.PARSING_FAILED)
        }
    }

    /**
     * The bike lists as [getBikes] reads them.
     */
    override fun observeBikeLists(): Result2<List<BikeListItem>> = getBikes()
}
