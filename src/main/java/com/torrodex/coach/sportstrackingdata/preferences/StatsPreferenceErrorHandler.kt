/*
 * Recovers from a failed stats Preferences read. An IOException becomes a single emitted empty
 * Preferences, so the card code falls back to its default, and any other throwable is rethrown
 * unchanged.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class StatsPreferenceErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Preferences>,
        error: Throwable
    ) {
        when(error) {
            is IOException -> {
                // invoke returns normally after this emit, so the IOException goes no further.
                emptyPreferenceWhenError(collector)
            }
            else -> {
                // rethrow the exception
                throw error
            }
        }
    }

    private suspend fun emptyPreferenceWhenError(
        collector: FlowCollector<Preferences>
    ) {
        collector.emit(emptyPreferences())
    }
}
