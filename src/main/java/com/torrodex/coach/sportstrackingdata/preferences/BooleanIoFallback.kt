package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class BooleanIoFallback {

    /**
     * An I/O error becomes one empty snapshot, which downstream maps to false; any other throwable
     * is rethrown.
     */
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
