package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * The handler passed to catch on the account store's flow; [continuation] is the caller's
 * continuation slot of the compiled lambda and is not used.
 */
class BooleanIoFallback(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (FlowCollector<Preferences>, Throwable) -> Unit {

    /**
     * An I/O error becomes one empty snapshot, which downstream maps to false; any other throwable
     * is rethrown.
     */
    override suspend operator fun invoke(
        originalFlowCollector: FlowCollector<Preferences>,
        throwable: Throwable
    ) {
        when (throwable) {
            is IOException -> originalFlowCollector.emit(emptyPreferences())
            else -> throw throwable
        }
    }
}
