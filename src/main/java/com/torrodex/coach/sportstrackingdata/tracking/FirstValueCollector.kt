/*
 * Turns each Unit signal into the current first value of a sampled flow and passes it downstream.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class FirstValueCollector<T>(
    private val downstream: FlowCollector<T>,
    private val flow: Flow<T>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Re-collects flow on each signal and suspends until it emits; an empty flow makes first()
        // throw NoSuchElementException.
        val sample = flow.first()
        downstream.emit(sample)
    }
}
