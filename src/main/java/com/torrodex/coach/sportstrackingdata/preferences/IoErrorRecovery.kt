/*
 * Handles an error raised while reading preferences. It is built with the downstream collector and
 * the caught error, and invoke either emits an empty preferences set or rethrows.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

internal class IoErrorRecovery(
    private val collector: FlowCollector<Preferences>,
    private val error: Throwable
) {

    // I/O failures fall back to empty preferences; any other error is rethrown.
    suspend operator fun invoke() {
        if (error is IOException) {
            emitEmptyEditor()
        } else {
            throw error
        }
    }

    /**
     * Emitting emptyPreferences lets collectors go on with every key absent, so lookups return
     * null.
     */
    private suspend fun emitEmptyEditor() {
        collector.emit(emptyPreferences())
    }
}
