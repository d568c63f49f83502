/*
 * Exposes the auto-pause setting as a stream of booleans, producing one value per preference
 * snapshot once collected.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

internal class PreferenceBooleanFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PreferenceBooleanMapper(collector))
    }
}
