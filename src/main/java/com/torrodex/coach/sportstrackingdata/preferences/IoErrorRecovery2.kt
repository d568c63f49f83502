package com.torrodex.coach.sportstrackingdata.preferences

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException

internal class IoErrorRecovery2 {  suspend operator fun invoke(
    collector: FlowCollector<Preferences>,
    cause: Throwable
) {
    // I/O failures are recovered by emitting a fresh preferences instance; anything else is rethrown
    if (cause is IOException) {
        // The replacement instance is emitted on the same collector, so downstream keeps receiving
        // values after the failure.
        collector.emit(emptyPreferences())
    } else {
        // Non-I/O failures propagate unchanged to the collector of the flow.
        throw cause
    }
}
}
