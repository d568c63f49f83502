package com.torrodex.coach.sportstrackingdata.kx

/**
 * Stores updated rollout assignments as the user metadata's rollout state; runs on its background
 * worker.
 */
class n(private val userMetadata: p, private val assignments: List<k>) : Runnable {
    override fun run() {
        // One volatile write: readers see either the old list or the new one.
        userMetadata.rolloutState = assignments
    }
}
