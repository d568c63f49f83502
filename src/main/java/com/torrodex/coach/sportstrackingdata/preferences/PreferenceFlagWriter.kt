/*
 * Stores the auto-pause flag in the auto-pause preference store through a single edit transaction,
 * logging and swallowing I/O errors so that storage failures do not interrupt callers.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import java.io.IOException

class PreferenceFlagWriter(
    private val preferenceStore: PreferenceStore,
    private val isAutoPauseEnabled: Boolean
) {

    // Returns the edited preferences, or Unit when the write failed with an I/O error.
    suspend fun write(): Any {
        return try {
            // The edit block uses the flag captured at construction, so one writer instance always
            // writes the same value.
            preferenceStore.autoPauseStore.edit(FlagWriteBlock(isAutoPauseEnabled))
        } catch (ioException: IOException) {
            timber.log.Timber.e(ioException)
            Unit
        }
    }

    class FlagWriteBlock(
        private val isAutoPauseEnabled: Boolean
    ) : suspend (MutablePreferences) -> Unit {

        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[PreferenceStore.PreferenceKeys.autoPauseEnabledKey] = isAutoPauseEnabled
        }
    }
}
