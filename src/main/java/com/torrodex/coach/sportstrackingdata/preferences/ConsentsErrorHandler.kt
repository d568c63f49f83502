/*
 * Handles errors while reading the consents Preferences. An IOException is replaced by one emitted
 * empty Preferences, so the mapper sees no consents key, and every other throwable is rethrown as
 * it is.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class ConsentsErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Preferences>,
        error: Throwable
    ) {
        when (error) {
            is IOException -> {
                // After the emit, invoke returns without throwing, so the read failure ends here.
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
