/*
 * Collector behind the throttle operator.
 */
package com.torrodex.coach.sportstrackingdata.throttle

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ThrottledEmitter<T>(
    private val receiver: FlowCollector<T>,
    private val intervalMillis: Long,
) : FlowCollector<T> {
    /**
     * Suspends after each forwarded value, so the next value cannot arrive until the interval has
     * passed.
     */
    override suspend fun emit(value: T) {
        receiver.emit(value)
        delay(intervalMillis)
    }
}
