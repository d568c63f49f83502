/*
 * Handler for failures in a preferences stream: an IOException is swapped for one empty
 * preferences snapshot so collection continues with defaults, and any other throwable is rethrown
 * unchanged.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class UserPreferenceIoFallback {

    suspend operator fun invoke(
        originalFlowCollector: FlowCollector<Preferences>,
        throwable: Throwable
    ) {
        when (throwable) {
            is IOException -> originalFlowCollector.emit(emptyPreferences())
            else -> throw throwable
        }
    }
}
