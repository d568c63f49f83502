/*
 * Wraps an upstream duration flow so each collector gets the values truncated to whole minutes;
 * nothing runs until collect is called, and each collect starts the upstream anew.
 */
package com.torrodex.ebike.ui.service.localventure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration

class DurationMinutesFlow(
    private val upstream: Flow<Duration>,
) : Flow<Duration> {
    override suspend fun collect(collector: FlowCollector<Duration>) {
        val minutesCollector =
            DurationMinutesCollector(
                downstream = collector,
            )
        upstream.collect(minutesCollector)
    }
}
