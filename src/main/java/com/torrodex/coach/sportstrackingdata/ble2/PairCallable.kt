/*
 * Wraps a fixed pair so a callable-based source can emit it.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import java.util.concurrent.Callable

internal class PairCallable<F, S>(private val result: Pair<F, S>) : Callable<Pair<F, S>> {
    override fun call(): Pair<F, S> {
        return result
    }
}
