/*
 * Turns a stream of preference snapshots into a stream of the selected bike, or null. Nothing is
 * read until a caller collects it.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import com.torrodex.ride.domain.common.bike.BikeItem

internal class BikeItemFlow(private val source: Flow<Preferences>) : Flow<BikeItem?> {
    override suspend fun collect(collector: FlowCollector<BikeItem?>) {
        source.collect(BikeItemJsonMapper(collector))
    }
}
