/*
 * Handles read failures for the bike data Preferences: an IOException makes it emit one empty
 * Preferences, which the mapper turns into null bike data, and any other throwable is rethrown.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class JsonModelErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Preferences>,
        error: Throwable
    ) {
        when (error) {
            is IOException -> {
                // Returns normally once the empty value is emitted, so no exception is passed on.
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
