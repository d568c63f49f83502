/*
 * Recovery step for a preferences stream: an I/O failure is replaced by one empty snapshot so
 * downstream readers see defaults, while any other error is rethrown.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class EbikeDeviceIoFallback {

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
