/*
 * Backs the connecting screen by relaying the tracking base class's state as events and by loading
 * the stored bike. getCurrentBike reads the first stored device. When that device's brand is
 * blank, it fetches the bike lists, matches the bike by name, and saves a branded copy so that
 * later reads skip the fetch.
 */
package com.torrodex.ebike.ui.livedisplay

import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.bike.BikeListRepositoryHolder
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.bluetooth4.TrackingViewModel
import com.torrodex.coach.sportstrackingdata.pairing5.LiveDisplayEvent
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.Success
import com.torrodex.ride.domain.common.bike.BikeItem
import com.torrodex.ride.domain.common.bike.BikeListItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import androidx.lifecycle.LiveData

class LiveDisplayConnectingViewModel(
    trackEventUseCase: AnalyticsTracker,
    private val preferencesManager: PreferenceStore,
    private val getBikeListUseCases: BikeListRepositoryHolder,
    val connectivityRepository: ConnectivityRepository,
    val ioDispatcher: CoroutineDispatcher
) : TrackingViewModel<LiveDisplayEvent>(trackEventUseCase) {

    /** The events of the connecting screen: close, help or pairing. */
    val events: LiveData<LiveDisplayEvent> get() = state

    /**
     * Returns null when the store emits nothing or null; a bike whose brand is not blank is
     * returned exactly as stored.
     */
    suspend fun getCurrentBike(): BikeItem? = preferencesManager.observeDevice().firstOrNull()
        ?.let {
            if (it.brand.isBlank()) {
                resolveBikeBrand(it)
            } else {
                it
            }
        }

    /**
     * Looks the bike up by name in every bike list and, when found, saves it with that list's brand.
     **/
    private suspend fun resolveBikeBrand(bike: BikeItem): BikeItem {
        // On an error result the bike comes back unchanged with its blank brand, so the next call
        // tries the fetch again.
        val bikes: List<BikeListItem> = when (val result = getBikeListUseCases.repository.fetchBikes()) {
            is Success -> result.value
            is ErrorResult -> return bike
        }
        // The first list holding an equal name wins; for example, stored "X" with lists A (without
        // X) and B (with X) takes B's brand.
        val fooBike: BikeListItem = bikes.firstOrNull { it.bikes.any { it.name == bike.name } } ?: return bike
        return bike.copy(brand = fooBike.brand)
            .also {
                // Saving before returning makes the stored device carry the brand from now on.
                preferencesManager.saveDevice(it)
            }
    }
}
