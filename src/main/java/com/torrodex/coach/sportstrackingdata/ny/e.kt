package com.torrodex.coach.sportstrackingdata.ny

/**
 * The rollouts state remote config publishes: the current rollout assignments, given by a().
 */
class e(private val assignments: Set<RolloutAssignment>) {
    /**
     * Returns the very set passed in; no copy is made.
     */
    fun a(): Set<RolloutAssignment> = assignments
}
