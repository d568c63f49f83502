/*
 * Truncates each duration to whole minutes before passing it on, so 2 min 59 s becomes 2 min and
 * 59 s becomes zero.
 */
package com.torrodex.ebike.ui.service.localventure

import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class DurationMinutesCollector(
    private val downstream: FlowCollector<Duration>,
) : FlowCollector<Duration> {
    override suspend fun emit(value: Duration) {
        downstream.emit(value.inWholeMinutes.toDuration(DurationUnit.MINUTES))
    }
}
