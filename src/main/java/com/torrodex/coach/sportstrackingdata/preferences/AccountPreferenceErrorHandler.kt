/*
 * Recovers from a failed Preferences read by turning an IOException into one emitted empty
 * Preferences, so readers fall back to their per-key defaults, while any other throwable is
 * rethrown unchanged.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class AccountPreferenceErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Preferences>,
        error: Throwable
    ) {
        when(error) {
            is IOException -> {
                // The call returns normally after this single emit, so the IOException does not
                // reach the caller.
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
