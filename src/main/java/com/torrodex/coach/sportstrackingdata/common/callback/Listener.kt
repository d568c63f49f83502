package com.torrodex.coach.sportstrackingdata.common.callback

/**
 * Receives one result value at a time.
 */
interface Listener<T> {
    /**
     * Called once for each result; there is no separate completion or error call.
     */
    fun invoke(result: T)
}
