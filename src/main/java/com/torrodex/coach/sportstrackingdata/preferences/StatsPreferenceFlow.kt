/*
 * Converts each upstream Preferences value into a StatsPreference that carries the favourite stats
 * card code. Collecting this flow collects upstream through a fresh mapper, producing one
 * StatsPreference per Preferences value.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.ride.data.preference.model.StatsPreference

class StatsPreferenceFlow(private val upstream: Flow<Preferences>) :
    Flow<StatsPreference> {
    override suspend fun collect(collector: FlowCollector<StatsPreference>) {
        upstream.collect(StatsPreferenceMapper(collector))
    }

    private class StatsPreferenceMapper(private val collector: FlowCollector<StatsPreference>) :
        FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // An absent key falls back to 1, so the empty Preferences from the IOException handler
            // yields favoriteCardTypeCode 1.
            val favStatsCard = value[PreferenceStore.PreferenceKeys.favoriteStatCardKey] ?: 1
            collector.emit(
                StatsPreference(
                    favoriteCardTypeCode = favStatsCard
                )
            )
        }
    }

}
