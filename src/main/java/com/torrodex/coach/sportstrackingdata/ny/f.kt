package com.torrodex.coach.sportstrackingdata.ny

/**
 * Told of each new rollouts state (a()).
 */
interface f {
    /**
     * Called with each new state; its a() holds the current assignments.
     */
    fun a(rolloutsState: e)
}
