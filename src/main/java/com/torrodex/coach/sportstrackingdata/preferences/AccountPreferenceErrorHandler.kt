package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences as PreferencesEditor
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class AccountPreferenceErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<PreferencesEditor>,
        error: Throwable
    ) {
        // Only IOException is recovered; any other error propagates to the caller unchanged.
        when(error) {
            is IOException -> {
                // Emitting an empty editor lets the stream continue after a read failure instead
                // of terminating it.
                emptyPreferenceWhenError(collector)
            }
            else -> {
                // rethrow the exception
                throw error
            }
        }
    }

    private suspend fun emptyPreferenceWhenError(
        collector: FlowCollector<PreferencesEditor>
    ) {
        collector.emit(emptyPreferences())
    }
}
