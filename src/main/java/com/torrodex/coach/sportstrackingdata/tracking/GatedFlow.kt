/*
 * Emits one gate sample for each Unit from source, so the output follows the source's pace.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GatedFlow(
    private val source: Flow<Unit>,
    private val gate: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing runs before collect; each call starts a new source collection.
        source.collect(FirstValueCollector(collector, gate))
    }
}
